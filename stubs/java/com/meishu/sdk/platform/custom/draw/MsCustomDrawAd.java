// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: draw ad served by a custom platform.
package com.meishu.sdk.platform.custom.draw;

import android.view.View;

public class MsCustomDrawAd {
    private final MsCustomDrawAdapter adapter;
    private View adView;

    public MsCustomDrawAd(MsCustomDrawAdapter adapter) {
        this.adapter = adapter;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }
}
