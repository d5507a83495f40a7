package com.naver.linewebtoon.promote;

import android.app.Activity;

import java.lang.ref.WeakReference;

import logging.Logger;

/**
 * A screen's check for a running promotion to show (its area prefix names the screen in the
 * promotion's target areas). The promotions come from PromotionManager, which loads none in
 * this app, so a check finds nothing to show.
 */
public class PromotionHelper {

    private final WeakReference<Activity> activityRef;
    private final String areaPrefix;
    private boolean paused;

    public PromotionHelper(Activity activity, String areaPrefix) {
        this.activityRef = new WeakReference<>(activity);
        this.areaPrefix = areaPrefix;
    }

    /** Looks for a promotion of this screen's area; onResume says whether the screen just came back. */
    public void checkPromotion(boolean onResume) {
        paused = false;
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Logger.log("promotion check " + areaPrefix + " onResume=" + onResume + " code="
                + PromotionManager.getInstance().getPromotionCode(PromotionType.FAVORITE));
    }

    /** Stops showing anything while the screen is paused. */
    public void pause() {
        paused = true;
    }
}
