/*
 * Sends viewer events through AnalyticsTracker.trackEvent. sendFavoriteEvent builds its own
 * properties and takes its event name from DataStatKey. The log methods pass a fixed event name
 * and alternating key and value arguments to track, which adds the title and episode numbers when
 * there is viewer data. None of them returns a value or lets a JSONException out, so an event is
 * always sent.
 */
package com.naver.linewebtoon.cn.statistics;

import com.naver.linewebtoon.cn.statistics.model.DataStatKey;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

/** Statistics events sent from the viewers. */
public final class ViewerStatistics {

    private ViewerStatistics() {
    }

    /** The title of the shown episode was added to (add) or removed from the favorites, on a page. */
    public static void sendFavoriteEvent(EpisodeViewerData viewerData, String pageWhere, boolean add) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("title_no", viewerData.getTitleNo());
            properties.put("episode_no", viewerData.getEpisodeNo());
            properties.put("page_where", pageWhere);
        } catch (JSONException e) {
            // the properties stay as far as they got
        }
        // add picks the event name: DataStatKey's LIKE label when adding and its LIKE_CANCEL label
        // when removing.
        AnalyticsTracker.trackEvent(add ? DataStatKey.Companion.getLIKE() : DataStatKey.Companion.getLIKE_CANCEL(), properties);
    }

    /** A viewer button was used (how, e.g. by a tap; which, e.g. next episode), read to the end or not. */
    public static void logButtonClick(EpisodeViewerData viewerData, String how, boolean readComplete, String button) {
        // Each key comes right before its value. readComplete goes in as a boolean JSON value, not
        // as text.
        track("ViewerButtonClick", viewerData, "click_type", how, "button_name", button, "read_complete", readComplete);
    }

    /** The viewer's menus were shown or hidden (the action's label). */
    public static void logMenuToggle(EpisodeViewerData viewerData, String action) {
        track("ViewerMenuToggle", viewerData, "action", action);
    }

    /** The episode was read to its end, opened from source (a page name, may be null). */
    public static void logReadComplete(EpisodeViewerData viewerData, String source) {
        // A null source leaves forward_page out, because JSONObject.put removes a name that is
        // given null.
        track("ViewerReadComplete", viewerData, "forward_page", source);
    }

    /**
     * Carries only the title and episode numbers, with no extra pairs.
     */
    public static void logCommentPosted(EpisodeViewerData viewerData) {
        track("ViewerCommentPosted", viewerData);
    }

    /** The episode's product placement was clicked. */
    public static void logPplClick(EpisodeViewerData viewerData, String category, String action) {
        track("ViewerPplClick", viewerData, "category", category, "action", action);
    }

    /**
     * viewerData may be null; the event then carries only the pairs.
     */
    private static void track(String event, EpisodeViewerData viewerData, Object... pairs) {
        JSONObject properties = new JSONObject();
        try {
            if (viewerData != null) {
                properties.put("title_no", viewerData.getTitleNo());
                properties.put("episode_no", viewerData.getEpisodeNo());
            }
            // Walks pairs two at a time. A last element with no partner is skipped, so five
            // varargs give two keys.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                // Keys sit at even indexes and must be Strings for this cast.
                properties.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // the properties stay as far as they got
        }
        AnalyticsTracker.trackEvent(event, properties);
    }
}
