package com.naver.linewebtoon.cn.episode.viewer.effect.meet.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;

public class MeetAlarmRebootReceiver extends BroadcastReceiver {

    private void scheduleAlarms(Context context) {
        // Only alarms 3 to 7 are rebuilt; buildNotifyText has text for exactly these, and each old
        // alarm is cancelled first so rescheduling does not stack duplicates.
        for (int i = 3; i <= 7; i++) {
            AlarmScheduler.cancelAlarm(context, i);
            long timestamp = FaceWebtoonizer.getInstance().getAlarmTime(i);
            // Times already passed while the device was off are dropped, not fired late.
            if (timestamp > System.currentTimeMillis()) {
                String text = buildNotifyText(i, context);
                if (!TextUtils.isEmpty(text)) {
                    AlarmScheduler.setAlarm(context, FaceWebtoonizer.getInstance().getTitleNo(), i, text,
                            timestamp);
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action string is compared directly; a null action would throw here.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            scheduleAlarms(context);
        }
    }

    /**
     * 生成通知文字
     *
     * @param i 章节
     */
    private String buildNotifyText(int i, Context context) {
        // Templates 3 and 7 take the sender name twice, the others once; any other index yields an
        // empty string and no alarm.
        String senderName = FaceWebtoonizer.getInstance().getSavedFirstName(true);
        switch (i) {
            case 3:
                return context.getString(R.string.ar_meet_notify_text_2, senderName, senderName);
            case 4:
                return context.getString(R.string.ar_meet_notify_text_3, senderName);
            case 5:
                return context.getString(R.string.ar_meet_notify_text_4, senderName);
            case 6:
                return context.getString(R.string.ar_meet_notify_text_5, senderName);
            case 7:
                return context.getString(R.string.ar_meet_notify_text_6, senderName, senderName);
            default:
                return "";
        }
    }
}
