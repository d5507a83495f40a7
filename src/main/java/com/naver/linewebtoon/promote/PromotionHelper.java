/*
 * Keeps one screen's promotion flags. shown records the last show or hide, while isShowable
 * combines the activity, enabled, active and paused flags. showPromotion sets shown only when the
 * helper is enabled, the activity is alive and not finishing, and the manager has a REWARD
 * promotion code. setEnabled(false) and pause both hide the promotion, and release drops the
 * activity so later checks fail.
 */
package com.naver.linewebtoon.promote;

import android.app.Activity;

/**
 * Shows a screen's promotion (the one of the given tracking prefix and index, e.g. "cle." 0 for the
 * challenge league) while the screen shows and it is enabled. A promotion shows only while
 * PromotionManager runs one; this app loads none (see PromotionManager).
 */
public class PromotionHelper {

    private Activity activity;
    private final String prefix;
    private int promotionIndex;
    private boolean enabled;
    private boolean shown;
    private boolean active;
    private boolean paused;

    public PromotionHelper(Activity activity, String prefix) {
        this.activity = activity;
        this.prefix = prefix;
    }

    public void setPromotionIndex(int promotionIndex) {
        this.promotionIndex = promotionIndex;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            // Disabling hides at once, but enabling does not show anything; a later showPromotion
            // call is needed.
            hidePromotion();
        }
    }

    /** Shows the running promotion, if any; returns quietly when none runs. */
    public void showPromotion(boolean animate) {
        shown = enabled && activity != null && !activity.isFinishing()
                && PromotionManager.getInstance().getPromotionCode(PromotionType.REWARD) != null;
    }

    public void hidePromotion() {
        shown = false;
    }

    /** The title page's name for showPromotion. */
    public void checkPromotion(boolean animate) {
        showPromotion(animate);
    }

    /** The title page's name for hidePromotion. */
    public void pause() {
        hidePromotion();
        // paused stays set until resume; while it is set, isShowable is false even when the screen
        // is active.
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void onPause() {
        active = false;
    }

    /** Whether a promotion of this screen may show now (the viewers' check). */
    public boolean isShowable() {
        return activity != null && enabled && active && !paused;
    }

    public void release() {
        activity = null;
    }

    public boolean isShown() {
        return shown;
    }

    public String getTrackingName() {
        // For example, prefix "cle." with index 0 gives "cle.0".
        return prefix + promotionIndex;
    }
}
