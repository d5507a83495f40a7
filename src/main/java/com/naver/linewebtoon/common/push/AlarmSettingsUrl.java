/*
 * Wraps one Uri.Builder started from the alarm-settings URL with the userNo parameter. Each put
 * call appends a parameter and returns this for chaining, and build renders the builder's current
 * state, so it can be called again after more puts.
 */
package com.naver.linewebtoon.common.push;

import android.net.Uri;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.AlarmType;

/**
 * The URL that sends the settings screen's push alarms, sleep mode and sleep times (HHMM, server
 * time) of a user: one query parameter per switch, named by the switch's preference key.
 */
public class AlarmSettingsUrl {

    private final Uri.Builder builder;

    public AlarmSettingsUrl(String userNo) {
        // Parameters appear in call order; putting the same switch twice adds it twice instead of
        // replacing it.
        builder = Uri.parse(UrlHelper.getUrl(R.id.account_api_alarm_settings)).buildUpon()
                .appendQueryParameter("userNo", userNo);
    }

    public AlarmSettingsUrl putAlarm(AlarmType type, boolean on) {
        // Example: a switch turned on gives key=true, one turned off gives key=false.
        builder.appendQueryParameter(type.getPreferenceKey(), String.valueOf(on));
        return this;
    }

    public AlarmSettingsUrl putSleepMode(boolean on) {
        return putAlarm(AlarmType.SLEEP_MODE, on);
    }

    public AlarmSettingsUrl putSleepStart(String time) {
        // The value is neither checked nor converted here; SleepTimeConverter does the hour
        // arithmetic between zones.
        builder.appendQueryParameter("sleepStart", time);
        return this;
    }

    public AlarmSettingsUrl putSleepEnd(String time) {
        builder.appendQueryParameter("sleepEnd", time);
        return this;
    }

    public String build() {
        return builder.build().toString();
    }
}
