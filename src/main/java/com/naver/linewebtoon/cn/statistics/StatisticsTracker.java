/*
 * Turns title events into AnalyticsTracker calls. The title overload puts the title's number and
 * name into a JSONObject that goes along with the event. The one-string overload sends the event
 * with no properties. trackUserInfo hands the questionnaire object straight through.
 */
package com.naver.linewebtoon.cn.statistics;

import com.naver.linewebtoon.cn.recommend.model.UserCollectInterface;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

/** Statistics events about a title: the event name is a DataStatKey label, the title goes along. */
public final class StatisticsTracker {

    private StatisticsTracker() {
    }

    /**
     * title must not be null, because its getters are called without a check.
     */
    public static void trackEvent(WebtoonTitle title, String event) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("title_no", title.getTitleNo());
            properties.put("title_name", title.getTitleName());
        } catch (JSONException e) {
            // the properties stay as far as they got
        }
        AnalyticsTracker.trackEvent(event, properties);
    }

    public static void trackEvent(String event) {
        AnalyticsTracker.trackEvent(event);
    }

    /** The answers a user gave to the new-user questionnaire, sent as user properties. */
    public static void trackUserInfo(UserCollectInterface userInfo) {
        AnalyticsTracker.trackUserCollect(userInfo);
    }
}
