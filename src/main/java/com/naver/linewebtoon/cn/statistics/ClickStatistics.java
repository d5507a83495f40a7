/*
 * Passes values straight to Analytics: trackClick hands over page and button unchanged and in that
 * order, and trackPush gives the whole SetPush object to Analytics.logObject.
 */
package com.naver.linewebtoon.cn.statistics;

import com.naver.linewebtoon.cn.statistics.model.SetPush;

import app.home.exposure.Analytics;

/**
 * Click and push-switch records of the settings screens, logged through Analytics.
 */
public class ClickStatistics {

    public static void trackClick(String page, String button) {
        Analytics.logEvent(page, button);
    }

    public static void trackPush(SetPush push) {
        Analytics.logObject(push);
    }
}
