// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: splash loader; loads nothing and reports no fill.
package com.meishu.sdk.core.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdLoader;

public class SplashAdLoader extends AdLoader<SplashAdEventListener> {
    private final ViewGroup container;
    private final int timeout;

    public SplashAdLoader(Activity activity, ViewGroup container, MsAdSlot adSlot, SplashAdEventListener listener, int timeout) {
        super(activity, adSlot, listener);
        this.container = container;
        this.timeout = timeout;
    }

    public void loadAd(View skipView) {
        loadAd();
    }
}
