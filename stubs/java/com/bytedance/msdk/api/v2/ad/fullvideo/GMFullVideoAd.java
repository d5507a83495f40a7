// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: ad object; its loads report no fill.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd {
    private final String adUnitId;
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onFullVideoLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no fill")));
    }

    /**
     * Shows nothing, unlike the SDK, and the stored listener is never called.
     */
    public void showFullAd(Activity activity) {
    }

    public void destroy() {
    }
}
