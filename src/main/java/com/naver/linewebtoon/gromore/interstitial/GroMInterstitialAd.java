package com.naver.linewebtoon.gromore.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAd;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAdapter;

/**
 * 插屏
 */
public class GroMInterstitialAd extends MsCustomInterstitialAd {
    private GMInterstitialAd mInterstitialAd;

    public GroMInterstitialAd(MsCustomInterstitialAdapter adapter, GMInterstitialAd interstitialAd) {
        super(adapter);
        this.mInterstitialAd = interstitialAd;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when no ad object was given.
        if (mInterstitialAd != null) {
            mInterstitialAd.showAd(activity);
        }
    }
}
