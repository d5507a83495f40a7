package settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.model.SetPush;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.AlarmType;
import com.naver.linewebtoon.setting.model.bean.AlarmInfoResult;

import app.home.exposure.Analytics;
import app.session.AppPreferences;
import app.settings.AlarmSettingRequest;
import logging.Logger;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

/**
 * One-time helpers that turn on a single alarm and sync all alarm types from default
 * SharedPreferences.
 */
public class AlarmPushHelper {

    public interface AlarmStateListener {
        void onAlarmFetched(boolean alarmOn);
    }

    public static void fetchMyAlarmState(AlarmStateListener listener) {
        String url = UrlHelper.getUrl(R.id.api_get_alarm_info,
                AppPreferences.getInstance().getDeviceId());

        ApiGetRequest<AlarmInfoResult> request =
                new ApiGetRequest<>(url, AlarmInfoResult.class,
                        new Response.Listener<AlarmInfoResult>() {
                            @Override
                            public void onResponse(AlarmInfoResult result) {
                                if (result != null) {
                                    AlarmInfoResult.AlarmInfo alarmInfo = result.getAlarmInfo();
                                    if (listener != null) {
                                        // Throws if the result has no AlarmInfo; only the result
                                        // itself is checked for null.
                                        listener.onAlarmFetched(alarmInfo.isMyAlarm());
                                    }
                                }
                            }
                        });

        RequestQueueManager.getInstance().add(request);
    }

    public static void enableMyAlarmOnce(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The stored value doubles as the "already done" marker, so once my_alarm is true, nothing
        // further is sent.
        boolean hasSet = prefs.getBoolean("my_alarm", false);

        if (!hasSet) {
            prefs.edit().putBoolean("my_alarm", true).apply();
            SetPush setPush = new SetPush();
            setPush.action = "开启";
            // The tracked name is the sign-in push name even though my_alarm is the one being
            // enabled.
            setPush.push_name = "每日签到推送";

            Analytics.logObject(setPush);

            AlarmSettingRequest request = new AlarmSettingRequest(AppPreferences.getInstance().getDeviceId());
            for (AlarmType alarmType : AlarmType.values()) {
                // Types with no stored value are sent as false.
                request.setAlarm(alarmType, prefs.getBoolean(alarmType.getPreferenceKey(), false));
            }
            request.setAdultFlag(false);

            Logger.info("URL : " + request.buildUrl());
            ApiGetRequest<Boolean> apiGetRequest = new ApiGetRequest<>(
                    request.buildUrl(),
                    Boolean.class,
                    new Response.Listener<Boolean>() {
                        @Override
                        public void onResponse(Boolean success) {
                            if (success != null && success) {
                                AppPreferences.getInstance().setSettingChanged(false);
                            }
                        }
                    }
            );

            RequestQueueManager.getInstance().add(apiGetRequest);
        }
    }
    public static void enableSignInAlarmOnce(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean hasSet = prefs.getBoolean("sign_in_alarm", false);

        if (!hasSet) {
            prefs.edit().putBoolean("sign_in_alarm", true).apply();
            SetPush setPush = new SetPush();
            setPush.action = "开启";
            setPush.push_name = "每日签到推送";

            Analytics.logObject(setPush);
            AlarmSettingRequest request = new AlarmSettingRequest(AppPreferences.getInstance().getDeviceId());

            for (AlarmType alarmType : AlarmType.values()) {
                request.setAlarm(alarmType, prefs.getBoolean(alarmType.getPreferenceKey(), false));
            }
            request.setAdultFlag(false);

            Logger.info("URL : " + request.buildUrl());
            ApiGetRequest<Boolean> apiGetRequest = new ApiGetRequest<>(
                    request.buildUrl(),
                    Boolean.class,
                    new Response.Listener<Boolean>() {
                        @Override
                        public void onResponse(Boolean success) {
                            if (success != null && success) {
                                AppPreferences.getInstance().setSettingChanged(false);
                            }
                        }
                    }
            );

            RequestQueueManager.getInstance().add(apiGetRequest);

        }
    }
}
