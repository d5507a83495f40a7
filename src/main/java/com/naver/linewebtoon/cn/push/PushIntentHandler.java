/*
 * Reports a push notification as opened when the screen it launched receives its intent, tracking
 * an AppClickPush event with the push type. The intent is marked with the handled extra before
 * tracking, so calling handleIntent again with the same Intent object reports nothing more.
 */
package com.naver.linewebtoon.cn.push;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import logging.Logger;

/** Handles a screen's intent that came from a push notification: reports the push as opened, once. */
public class PushIntentHandler {

    public static final String EXTRA_FROM_PUSH = "come_from_push";
    public static final String EXTRA_PUSH_TYPE = "push_type";
    private static final String EXTRA_HANDLED = "push_handled";

    public static void handleIntent(Intent intent) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_FROM_PUSH, false)
                || intent.getBooleanExtra(EXTRA_HANDLED, false)) {
            return;
        }
        intent.putExtra(EXTRA_HANDLED, true);
        try {
            JSONObject properties = new JSONObject();
            // Without a push type extra the property is left out, since JSONObject.put with a null
            // value stores nothing.
            properties.put("push_type", intent.getStringExtra(EXTRA_PUSH_TYPE));
            AnalyticsTracker.getInstance().track("AppClickPush", properties);
        } catch (JSONException e) {
            Logger.error(e);
        }
    }
}
