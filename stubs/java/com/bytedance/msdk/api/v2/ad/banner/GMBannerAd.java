// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: ad object; its loads report no fill.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    private final String adUnitId;
    private GMBannerAdListener listener;

    public GMBannerAd(Activity context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        // Every load fails, posted to the main looper, so the callback runs after loadAd returns,
        // never inside it, and the banner listener is never called.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdError(AdError.ERROR_CODE_NO_AD, "no fill")));
    }

    public View getBannerView() {
        return null;
    }

    public void destroy() {
    }
}
