/*
 * Schedules one wake-up broadcast per meet episode to MeetAlarmReceiver, carrying the title
 * number, episode number and text, then records the title and time in the FaceWebtoonizer
 * singleton; cancelAlarm rebuilds a matching PendingIntent to remove the alarm.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;

/**
 * Sets and cancels the meet story alarms, one per episode, that MeetAlarmReceiver turns into a
 * notification or an in-app dialog. The times are kept in FaceWebtoonizer, so that
 * MeetAlarmRebootReceiver can set them again after a reboot.
 */
public class AlarmScheduler {

    /**
     * The receiver is addressed by this class name within the app's package, so moving or renaming
     * MeetAlarmReceiver stops delivery.
     */
    private static final String RECEIVER = "com.naver.linewebtoon.cn.episode.viewer.effect.meet.notification.MeetAlarmReceiver";

    private static Intent createIntent(Context context, int titleNo, int episodeNo, String text) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), RECEIVER);
        intent.putExtra("EXTRA_NOTIFY_TITLE_ID", titleNo);
        intent.putExtra("EXTRA_NOTIFY_CONTENT", text);
        intent.putExtra("EXTRA_NOTIFY_NO", episodeNo);
        return intent;
    }

    /**
     * The episode number is the request code: different episodes get separate alarms, and setting
     * the same episode again replaces its alarm and, through FLAG_UPDATE_CURRENT, its extras.
     */
    private static PendingIntent createPendingIntent(Context context, Intent intent, int episodeNo) {
        return PendingIntent.getBroadcast(context, episodeNo, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void setAlarm(Context context, int titleNo, int episodeNo, String text, long timestamp) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        PendingIntent pi = createPendingIntent(context, createIntent(context, titleNo, episodeNo, text), episodeNo);
        // RTC_WAKEUP reads timestamp as wall-clock milliseconds since the epoch and wakes the
        // device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, timestamp, pi);
        FaceWebtoonizer.getInstance().setTitleNo(titleNo);
        FaceWebtoonizer.getInstance().setAlarmTime(episodeNo, timestamp);
    }

    public static void cancelAlarm(Context context, int episodeNo) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // No extras are needed, as PendingIntent matching ignores them; component and request code
        // find setAlarm's alarm. The time stored in FaceWebtoonizer is left unchanged.
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), RECEIVER);
        alarmManager.cancel(createPendingIntent(context, intent, episodeNo));
    }
}
