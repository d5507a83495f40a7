/*
 * A static-only helper with a private constructor: send forwards the screen and category to
 * AnalyticsTracker.trackEvent with a null third argument.
 */
package com.naver.linewebtoon.core.nclick;

import analytics.AnalyticsTracker;

/** Click logging by screen and click category, sent through the app's event tracker. */
public final class NClickTracker {

    private NClickTracker() {
    }

    public static void send(String screen, String category) {
        AnalyticsTracker.trackEvent(screen, category, (String) null);
    }
}
