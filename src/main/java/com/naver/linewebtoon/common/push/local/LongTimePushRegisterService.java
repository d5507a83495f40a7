package com.naver.linewebtoon.common.push.local;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.toolbox.RequestFuture;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.push.local.model.LocalPushInfoResult;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 本地推送注册服务
 *
 */
public class LongTimePushRegisterService extends IntentService {

    private static final String EXTRA_LOCALPUSH_TARGET_TIME = "localpush_target_time";
    private static final String EXTRA_BOOT_COMPLETE = "extra_boot_complete";
    private static final String PREFERENCE_LOCALPUSH = "localpush_preference";
    private static final String LOCAL_PUSH_REGISTER_DATE = "local_push_register_date";
    private SharedPreferences preferences;

    private AlarmManager alarmManager;

    public LongTimePushRegisterService() {
        super(LongTimePushRegisterService.class.getSimpleName());
    }

    /**
     * A targetTime of 0 makes onHandleIntent fetch the delay from the server instead of scheduling
     * directly.
     */
    public static final Intent createTargetTimeIntent(Context context, long targetTime) {
        Intent intent = new Intent(context, LongTimePushRegisterService.class);
        intent.putExtra(EXTRA_LOCALPUSH_TARGET_TIME, targetTime);

        return intent;
    }

    /**
     * Used after a reboot, when alarms are lost and must be rebuilt from the stored time.
     */
    public static final Intent createBootCompleteIntent(Context context) {
        Intent intent = new Intent(context, LongTimePushRegisterService.class);
        intent.putExtra(EXTRA_BOOT_COMPLETE, true);

        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Stays 0 for a null intent, which leads to a server fetch.
        long targetTime = 0L;

        // Set up on every intent because the helpers below depend on these fields.
        preferences = getSharedPreferences(PREFERENCE_LOCALPUSH, MODE_PRIVATE);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        if (intent != null) {
            // 启动完成的处理
            if (intent.getBooleanExtra(EXTRA_BOOT_COMPLETE, false)) {
                // The boot flag takes priority over any target time in the same intent.
                rescheduleFromStoredTime();
                return;
            }
            targetTime = intent.getLongExtra(EXTRA_LOCALPUSH_TARGET_TIME, 0);
        }

        if (targetTime == 0) {
            registerLocalPush();
        } else {
            scheduleAlarm(targetTime);
        }
    }

    /**
     * 重置
     */
    private void rescheduleFromStoredTime() {
        // If no time was ever stored, this is 0, a past instant, so the alarm fires as soon as it
        // is set.
        long scheduleTime = getTargetTime();
        scheduleAlarm(scheduleTime);
    }

    public long getTargetTime() {
        return preferences.getLong(EXTRA_LOCALPUSH_TARGET_TIME, 0);
    }

    public void saveTargetTime(long scheduleTime) {
        preferences.edit().putLong(EXTRA_LOCALPUSH_TARGET_TIME, scheduleTime).commit();
    }

    private void scheduleAlarm(long scheduleTime) {
        // The time is stored first so a later reboot can restore this same alarm.
        saveTargetTime(scheduleTime);
        PendingIntent pendingIntent = LocalPushBroadcastReceiver.createPendingIntent(this);
        // Cancelling the matching PendingIntent first keeps only one pending local push alarm.
        alarmManager.cancel(pendingIntent);
        alarmManager.set(AlarmManager.RTC_WAKEUP, scheduleTime, pendingIntent);
    }

    /**
     * 获取本地推送注册信息
     */
    private void registerLocalPush() {
        // "00000000" never equals a real yyyyMMdd date, so the first run always fetches.
        String currentDate = preferences.getString(LOCAL_PUSH_REGISTER_DATE, "00000000");
        String nowDate = getTodayDateString();

        // 一天一次
        if (TextUtils.equals(currentDate, nowDate)) {
            return;
        }

        Locale langType = AppPreferences.getInstance().getContentLanguage().getLocale();

        RequestFuture<LocalPushInfoResult> listener = RequestFuture.newFuture();
        // The locale is sent in hyphen form, so zh_CN becomes zh-CN in the URL.
        ApiRequest<LocalPushInfoResult> request = new ApiRequest<LocalPushInfoResult>(UrlHelper.getUrl(R.id.api_local_push_info, langType.toString().replace("_", "-")), LocalPushInfoResult.class, listener, listener);

        listener.setRequest(request);

        // Add the request to the RequestQueue.
        RequestQueueManager.getInstance().add(request);

        try {
            // Wait up to 10 seconds for the response
            LocalPushInfoResult result = listener.get(10, TimeUnit.SECONDS);
            LocalPushInfoResult.PushInfo pushInfo = result.getPushInfo();

            if (pushInfo != null) {
                long hours = pushInfo.getHours();
                // For example, 72 hours from the server adds 259,200,000 ms to the current time.
                long targetTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(hours);

                scheduleAlarm(targetTime);

                // The date is stored only after a successful schedule, so a failed or empty
                // response is retried on the next intent the same day.
                preferences.edit().putString(LOCAL_PUSH_REGISTER_DATE, nowDate).commit();
            }

        } catch (Exception e) {
            // Request error
            Logger.error(e);
        }
    }

    private String getTodayDateString() {
        // Uses the default time zone, so the once-a-day limit follows the device's local date.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        return format.format(new Date());
    }
}
