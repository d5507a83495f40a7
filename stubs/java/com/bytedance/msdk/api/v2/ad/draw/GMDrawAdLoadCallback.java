// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: callback.
package com.bytedance.msdk.api.v2.ad.draw;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface GMDrawAdLoadCallback {
    void onAdLoadSuccess(List<GMDrawAd> ads);

    void onAdLoadFail(AdError adError);
}
