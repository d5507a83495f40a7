// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: custom-platform splash adapter.
package com.meishu.sdk.platform.custom.splash;

import android.view.View;

import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.platform.custom.CustomAdapterBase;

public abstract class MsCustomSplashAdapter extends CustomAdapterBase<SplashAdLoader> {
    private final LoaderListener loaderListener = new LoaderListener();

    public MsCustomSplashAdapter(SplashAdLoader loader, SdkAdInfo adInfo) {
        super(loader, adInfo);
    }

    public LoaderListener getLoaderListener() {
        return loaderListener;
    }

    public void onRenderSuccess(View adView, MsCustomSplashAd ad) {
        if (getAdLoader() != null && getAdLoader().getLoaderListener() != null) {
            getAdLoader().getLoaderListener().onAdReady(ad);
        }
    }

    public void onAdSkip(MsCustomSplashAd ad) {
    }

    public static class LoaderListener {
        public void onAdClosed() {
        }
    }
}
