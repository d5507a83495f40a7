/*
 * Turns each event into a name plus a JSON property object and passes both to AnalyticsTracker.
 * Every sender builds its properties through props, so a null value never appears as a key. The
 * short overloads fill the longer ones with nulls rather than dropping keys themselves. getChannel
 * is separate from the events: it reads the manifest meta-data of the running package.
 */
package com.naver.linewebtoon.common.tracking;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import logging.Logger;

/**
 * GA-style events (category, action, position, label) and title click/exposure events, sent
 * through {@link AnalyticsTracker}; also the install channel.
 */
public class EventTracker {

    /**
     * Takes alternating key and value arguments, and each key must be a String for the cast. Pairs
     * whose value is null are skipped, and an odd trailing key is ignored because the loop needs i
     * + 1 inside the array. For example, props("a", 1, "b", null, "c") gives {"a":1}. A
     * JSONException, such as one from a non-finite double, is logged, and the keys added so far
     * are still returned.
     */
    private static JSONObject props(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                if (pairs[i + 1] != null) {
                    json.put((String) pairs[i], pairs[i + 1]);
                }
            }
        } catch (JSONException e) {
            Logger.debug(e);
        }
        return json;
    }

    public static void sendEvent(String category, String action) {
        AnalyticsTracker.track(category, props("action", action));
    }

    public static void sendEvent(String category, String action, int position, String label) {
        // position is boxed to a non-null Integer, so it is always sent, while a null label is
        // left out.
        AnalyticsTracker.track(category, props("action", action, "position", position, "label", label));
    }

    /**
     * Alias of sendEvent; the four-argument trackEvent below forwards the same way.
     */
    public static void trackEvent(String category, String action) {
        sendEvent(category, action);
    }

    public static void trackEvent(String category, String action, int position, String label) {
        sendEvent(category, action, position, label);
    }

    public static void log(String category, String message) {
        Logger.log(category + ": " + message);
    }

    public static void trackTitleClick(String page, String module, int position, String titleName,
            String titleNo, String episodeNo, String imageUrl, int x, int y, String eventId,
            String traceId, String traceInfo) {
        // Every String argument that is null is left out of the properties, so the event may carry
        // only some of its keys.
        AnalyticsTracker.track("RecommendLocationClick", props("forward_page", page,
                "forward_module", module, "position", position, "title_name", titleName,
                "title_no", titleNo, "episode_no", episodeNo, "image_id", imageUrl,
                "event_id", eventId, "trace_id", traceId, "trace_info", traceInfo));
    }

    public static void trackTitleExposure(String module, String recommendWay, int position,
            int titleNo, String imageUrl) {
        // The trace fields are passed as null, so props drops them and the event carries no trace
        // keys at all.
        trackTracedTitleExposure(module, recommendWay, position, titleNo, imageUrl, null, null);
    }

    public static void trackTracedTitleExposure(String module, String recommendWay, int position,
            int titleNo, String imageUrl, String traceId, String traceInfo) {
        AnalyticsTracker.track("RecommendLocationExposure", props("forward_module", module,
                "recommend_way", recommendWay, "position", position, "title_no", titleNo,
                "image_id", imageUrl, "trace_id", traceId, "trace_info", traceInfo));
    }

    /** The install channel from the manifest's "CHANNEL" meta-data, or "" when there is none. */
    public static String getChannel(Context context) {
        // getApplicationInfo for the app's own package name is not expected to fail, but the
        // checked exception still has to be caught. It maps to "" like a missing key.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta != null ? meta.get("CHANNEL") : null;
            // A numeric manifest value comes back as a number object rather than a String, so
            // String.valueOf turns either kind into text.
            return channel != null ? String.valueOf(channel) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
