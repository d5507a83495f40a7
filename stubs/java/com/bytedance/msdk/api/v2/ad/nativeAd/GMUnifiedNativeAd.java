// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: ad object; its loads report no fill.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class GMUnifiedNativeAd {
    private final String adUnitId;
    private Object listener;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        // Posted to the main looper, so the failure arrives after loadAd returns, never during the
        // call.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onAdLoadedFail(new AdError(AdError.ERROR_CODE_NO_AD, "no fill")));
    }

    public void destroy() {
    }
}
