/*
 * Works like EmailNotificationRequest but takes any enum and a boxed Boolean and returns itself,
 * so calls can be chained.
 */
package com.naver.linewebtoon.common.push;

import android.net.Uri;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;

import java.util.Locale;

/**
 * The alarm screen's e-mail notification switches, sent to the same URL as EmailNotificationRequest:
 * one query parameter per switch, named by the switch (enum name in lower case).
 */
public class EmailSubscriptionBuilder {

    private final Uri.Builder builder = Uri.parse(UrlHelper.getUrl(R.id.account_api_email_settings)).buildUpon();

    public EmailSubscriptionBuilder add(Enum<?> notification, Boolean on) {
        if (notification != null) {
            // A null value is written as "null" by String.valueOf rather than skipped; a null enum
            // adds nothing.
            builder.appendQueryParameter(notification.name().toLowerCase(Locale.ROOT), String.valueOf(on));
        }
        return this;
    }

    public String build() {
        return builder.build().toString();
    }
}
