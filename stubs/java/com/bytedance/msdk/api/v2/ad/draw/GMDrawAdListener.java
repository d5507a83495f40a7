// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: callback.
package com.bytedance.msdk.api.v2.ad.draw;


public interface GMDrawAdListener {
    void onAdShow();

    void onAdClick();
}
