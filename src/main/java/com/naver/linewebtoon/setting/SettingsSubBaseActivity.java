/*
 * Subclasses only supply initFragment, which runs on every onCreate right after
 * BaseActivity.onCreate has returned.
 */
package com.naver.linewebtoon.setting;

import android.os.Bundle;

import com.naver.linewebtoon.base.BaseActivity;

/**
 * Base of the screens opened from a settings row: an up arrow, and the screen's fragment (if any)
 * put in place by initFragment.
 */
public abstract class SettingsSubBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    /**
     * Called once per onCreate; a screen with no fragment may leave it empty.
     */
    protected abstract void initFragment();

    @Override
    protected boolean needNavigationIcon() {
        return true;
    }
}
