// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: interstitial loader; loads nothing and reports no fill.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdLoadListener;
import com.meishu.sdk.core.loader.AdLoader;

public class InterstitialAdLoader extends AdLoader<AdLoadListener<?>> {
    public InterstitialAdLoader(Activity activity, MsAdSlot adSlot, AdLoadListener<?> listener) {
        super(activity, adSlot, listener);
    }
}
