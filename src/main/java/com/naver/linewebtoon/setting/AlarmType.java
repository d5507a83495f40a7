/*
 * Maps each alarm switch to the preference key its settings checkbox uses; isAlarmType lets a
 * preference-change handler tell alarm keys from other keys.
 */
package com.naver.linewebtoon.setting;

import android.text.TextUtils;

/**
 * The push alarm switches, each under the preference key of its switch on the settings screens.
 */
public enum AlarmType {
    NEW_TITLE("new_title_alarm"),
    UPDATE("my_alarm"),
    EVENT("event_alarm"),
    CHALLENGE_UPDATE("challenge_alarm"),
    BEST_COMMENT("best_comment_alarm"),
    REPLIES("replies_alarm"),
    SIGN_IN("sign_in_alarm"),
    DAILY_PASS("daily_pass_alarm"),
    SLEEP_MODE("sleep_mode"),
    LOCAL_REMIND("local_remind");

    private final String preferenceKey;

    AlarmType(String preferenceKey) {
        this.preferenceKey = preferenceKey;
    }

    public String getPreferenceKey() {
        return preferenceKey;
    }

    public static boolean isAlarmType(String key) {
        // A linear scan over all ten values. TextUtils.equals makes a null key return false, since
        // no key here is null.
        for (AlarmType type : values()) {
            if (TextUtils.equals(type.preferenceKey, key)) {
                return true;
            }
        }
        return false;
    }
}
