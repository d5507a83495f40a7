// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: custom-platform full-screen video adapter.
package com.meishu.sdk.platform.custom.fullscreen;

import com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.platform.custom.CustomAdapterBase;

public abstract class MsCustomFullScreenAdapter extends CustomAdapterBase<FullScreenVideoAdLoader> {
    public MsCustomFullScreenAdapter(FullScreenVideoAdLoader loader, SdkAdInfo adInfo) {
        super(loader, adInfo);
    }

    public void onRenderSuccess(MsCustomFullScreenAd ad) {
    }

    public void onSkippedVideo(MsCustomFullScreenAd ad) {
    }

    public void onVideoCompleted(MsCustomFullScreenAd ad) {
    }
}
