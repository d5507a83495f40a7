// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: custom-platform interstitial adapter.
package com.meishu.sdk.platform.custom.interstitial;

import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.platform.custom.CustomAdapterBase;

public abstract class MsCustomInterstitialAdapter extends CustomAdapterBase<InterstitialAdLoader> {
    public MsCustomInterstitialAdapter(InterstitialAdLoader loader, SdkAdInfo adInfo) {
        super(loader, adInfo);
    }

    public void onRenderSuccess(MsCustomInterstitialAd ad) {
    }
}
