/*
 * Starts a Uri.Builder from the e-mail settings URL at construction and appends one parameter per
 * addNotification call; build renders everything added so far.
 */
package com.naver.linewebtoon.common.push;

import android.net.Uri;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.SettingFragment;

/**
 * The URL that sends the settings screen's e-mail notification switches: one query parameter per
 * switch, named by its preference key (the enum name in lower case).
 */
public class EmailNotificationRequest {

    private final Uri.Builder builder = Uri.parse(UrlHelper.getUrl(R.id.account_api_email_settings)).buildUpon();

    public void addNotification(SettingFragment.EmailNotification notification, boolean on) {
        if (notification != null) {
            // Locale.ROOT keeps the lower-casing the same whatever the device language, so a
            // constant named PUSH_NEW, switched on, always becomes push_new=true.
            builder.appendQueryParameter(notification.name().toLowerCase(java.util.Locale.ROOT), String.valueOf(on));
        }
    }

    public String build() {
        return builder.build().toString();
    }
}
