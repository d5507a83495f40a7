/*
 * Builds analytics events for title opens and card actions. sendForward fills only the source
 * arguments of EventTracker.trackTitleClick and passes null or 0 for the rest. sendLike and
 * sendSubscribe share props, which puts the card episode's title number, title name and episode
 * number into a new JSONObject. sendSubscribe adds the forward page, then picks the event name
 * from the subscribe flag. A JSONException is only logged, so the event is still sent with the
 * keys set before it.
 */
package com.naver.linewebtoon.cn.statistics;

import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.common.tracking.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import logging.Logger;

/** Where a title was opened from (forward page and module), and likes and follows of cards. */
public final class ForwardStatistics {

    private ForwardStatistics() {
    }

    public static void sendForward(String forwardPage, String forwardModule, int position, String titleName,
            String titleNo, String forwardId) {
        EventTracker.trackTitleClick(forwardPage, forwardModule, position, titleName, titleNo, null, null,
                0, 0, forwardId, null, null);
    }

    public static void sendLike(CardHomeEpisode episode) {
        AnalyticsTracker.track("Like", props(episode));
    }

    public static void sendSubscribe(CardHomeEpisode episode, String forwardPage, boolean subscribe) {
        JSONObject props = props(episode);
        try {
            // A null forwardPage leaves the key out, because Android's JSONObject.put removes a
            // name that is given a null value.
            props.put("forward_page", forwardPage);
        } catch (JSONException e) {
            Logger.debug(e);
        }
        AnalyticsTracker.track(subscribe ? "Subscribe" : "CancelSubscribe", props);
    }

    private static JSONObject props(CardHomeEpisode episode) {
        JSONObject json = new JSONObject();
        try {
            json.put("title_no", episode.getTitleNo());
            json.put("title_name", episode.getTitle());
            json.put("episode_no", episode.getEpisodeNo());
        } catch (JSONException e) {
            Logger.debug(e);
        }
        return json;
    }
}
