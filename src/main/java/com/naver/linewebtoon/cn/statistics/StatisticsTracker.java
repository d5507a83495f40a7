package com.naver.linewebtoon.cn.statistics;

import com.naver.linewebtoon.title.model.WebtoonTitle;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

/** Statistics events about a title: the event name is a DataStatKey label, the title goes along. */
public final class StatisticsTracker {

    private StatisticsTracker() {
    }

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
}
