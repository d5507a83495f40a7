// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: callback.
package com.bytedance.msdk.api.v2.ad.nativeAd;


public interface GMNativeAdListener {
    void onAdShow();

    void onAdClick();
}
