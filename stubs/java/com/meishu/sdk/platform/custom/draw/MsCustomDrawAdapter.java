// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: custom-platform draw adapter.
package com.meishu.sdk.platform.custom.draw;

import com.meishu.sdk.core.ad.draw.DrawAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.platform.custom.CustomAdapterBase;

public abstract class MsCustomDrawAdapter extends CustomAdapterBase<DrawAdLoader> {
    public MsCustomDrawAdapter(DrawAdLoader loader, SdkAdInfo adInfo) {
        super(loader, adInfo);
    }

    public void onRenderSuccess(MsCustomDrawAd ad) {
    }

    public void onVideoStart(MsCustomDrawAd ad) {
    }

    public void onVideoPause(MsCustomDrawAd ad) {
    }

    public void onVideoResume(MsCustomDrawAd ad) {
    }

    public void onVideoCompleted(MsCustomDrawAd ad) {
    }

    public void onVideoError(MsCustomDrawAd ad, int code, String message) {
    }
}
