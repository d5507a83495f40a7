package com.naver.linewebtoon.gromore.splash;

import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.meishu.sdk.platform.custom.splash.MsCustomSplashAd;
import com.meishu.sdk.platform.custom.splash.MsCustomSplashAdapter;

/**
 * Wraps a loaded GMSplashAd so the Meishu adapter can place it in a container it supplies.
 */
public class GroMSplashAd extends MsCustomSplashAd {

    private GMSplashAd mSplashAd;

    public GroMSplashAd(MsCustomSplashAdapter splashAdapter, GMSplashAd gmSplashAd) {
        super(splashAdapter);
        this.mSplashAd = gmSplashAd;
    }

    @Override
    public void showAd(ViewGroup container) {
        // With no splash ad held, showAd leaves the container untouched.
        if (mSplashAd != null) {
            mSplashAd.showAd(container);
        }
    }
}
