/*
 * Keeps both the exposure mark and the exposure record on the view itself as tags under two
 * resource ids. Whatever later walks the view tree can then find counted views and read back their
 * records. track sets only the mark, while attach and logExposure set both tags.
 */
package com.naver.linewebtoon.common.statistics.other;

import android.view.View;

import com.naver.linewebtoon.cn.R;

import analytics.AnalyticsTracker;

/**
 * Marks views whose exposure is counted (see ExposureImp) and keeps their exposure data on them;
 * page events go out through {@link AnalyticsTracker}.
 */
public class StatisticsLogger {

    /** Marks the view so that the exposure pass finds it. */
    public static void track(View view) {
        view.setTag(R.id.statistic_module_name_key, ModuleTagHolder.moduleName);
    }

    public static void attach(View view, ExposureData<?> data) {
        track(view);
        // Stored under its own key, so it does not replace the module-name tag that track set.
        view.setTag(R.id.statistic_exposure_data_key, data);
    }

    public static void logExposure(View view, ExposureData<?> data) {
        attach(view, data);
    }

    public static ExposureData<?> getExposureData(View view) {
        Object data = view.getTag(R.id.statistic_exposure_data_key);
        // Returns null when no record was attached, or when the tag holds some other type, so
        // views that were only tracked must be handled by the caller.
        return data instanceof ExposureData ? (ExposureData<?>) data : null;
    }

    public static void onEvent(String event) {
        AnalyticsTracker.track(event);
    }

    public static void onEvent(String page, String element) {
        AnalyticsTracker.trackEvent(page, element);
    }

    /**
     * Alias of the two-argument onEvent.
     */
    public static void logEvent(String page, String element) {
        onEvent(page, element);
    }
}
