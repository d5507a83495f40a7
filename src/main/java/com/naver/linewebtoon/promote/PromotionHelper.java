package com.naver.linewebtoon.promote;

import android.app.Activity;

/**
 * Promotion state of one screen, keyed by the screen's prefix for its statistics ("vic." for the
 * challenge viewer): promotions may show only while the helper is enabled, active and not paused.
 */
public class PromotionHelper {

    private Activity activity;
    private final String prefix;
    private boolean enabled = true;
    private boolean active;
    private boolean paused;

    public PromotionHelper(Activity activity, String prefix) {
        this.activity = activity;
        this.prefix = prefix;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void onPause() {
        active = false;
    }

    /** Whether a promotion of this screen may show now. */
    public boolean isShowable() {
        return activity != null && enabled && active && !paused;
    }


    public void release() {
        activity = null;
    }
}
