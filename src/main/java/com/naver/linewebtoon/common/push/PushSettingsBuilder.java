/*
 * Its add is putAlarm made chainable as this type, so push switches go out as the same parameters
 * AlarmSettingsUrl writes.
 */
package com.naver.linewebtoon.common.push;

import com.naver.linewebtoon.setting.AlarmType;

/**
 * The alarm screen's push switches of a user, sent like AlarmSettingsUrl's (one query parameter per
 * switch, named by its preference key), with the flag parameter the screen sets.
 */
public class PushSettingsBuilder extends AlarmSettingsUrl {

    /**
     * False unless setFlag is called, and read only in build, so setting it after the add calls
     * still counts.
     */
    private boolean flag;

    public PushSettingsBuilder(String userId) {
        super(userId);
    }

    public PushSettingsBuilder add(AlarmType alarmType, boolean on) {
        putAlarm(alarmType, on);
        return this;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public String build() {
        // Reparses the parent's URL and appends flag last, so flag always follows the switches;
        // each build appends it to a fresh copy, so repeated builds never stack flags.
        return android.net.Uri.parse(super.build()).buildUpon()
                .appendQueryParameter("flag", String.valueOf(flag)).build().toString();
    }
}
