/*
 * One eager instance forwards each read or write to where the value already lives and holds no
 * state of its own: alarm switches go to default shared preferences, other values to
 * AppPreferences, and the image host comes from UrlHelper.
 */
package com.naver.linewebtoon.common.preference;

import android.preference.PreferenceManager;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.setting.AlarmType;

import app.session.AppPreferences;

/**
 * The app settings the meet alarms read and write, kept where the settings screens keep them: the
 * alarm switches are the settings screen's checkboxes (default preferences, under their AlarmType
 * keys, off until set); language, service facts and the pending alarm upload are AppPreferences'.
 */
public class AppSettingsManager {

    private static final AppSettingsManager INSTANCE = new AppSettingsManager();

    public static AppSettingsManager getInstance() {
        return INSTANCE;
    }

    public boolean isAlarmOn(AlarmType type) {
        // Read fresh on each call, so a switch changed on the settings screen is seen at once.
        return PreferenceManager.getDefaultSharedPreferences(LineWebtoonApplication.getContext())
                .getBoolean(type.getPreferenceKey(), false);
    }

    public ContentLanguage getContentLanguage() {
        return AppPreferences.getInstance().getContentLanguage();
    }

    public AppPreferences getServiceCountry() {
        return AppPreferences.getInstance().getServiceInfo();
    }

    public void setAlarmSettingRequired(boolean required) {
        // Only stores the flag in AppPreferences; nothing is sent from here.
        AppPreferences.getInstance().setAlarmPending(required);
    }

    /** The host of the title images, without a trailing slash (image paths start with one). */
    public String getImageServerHost() {
        String server = com.naver.linewebtoon.common.network.UrlHelper.getServer();
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }
}
