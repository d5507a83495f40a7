// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: a served draw ad (never served here).
package com.bytedance.msdk.api.v2.ad.draw;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;

public interface GMDrawAd {
    View getExpressView();

    void setDrawAdListener(GMDrawAdListener listener);

    void setVideoListener(GMVideoListener listener);
}
