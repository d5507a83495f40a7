// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: interstitial served by a custom platform.
package com.meishu.sdk.platform.custom.interstitial;

import android.app.Activity;

public abstract class MsCustomInterstitialAd {
    private final MsCustomInterstitialAdapter adapter;

    public MsCustomInterstitialAd(MsCustomInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract void showAd(Activity activity);
}
