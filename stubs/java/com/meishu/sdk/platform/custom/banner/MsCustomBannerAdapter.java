// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: custom-platform banner adapter.
package com.meishu.sdk.platform.custom.banner;

import android.view.View;

import com.meishu.sdk.core.ad.banner.BannerAdEventListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.platform.custom.CustomAdapterBase;

public abstract class MsCustomBannerAdapter extends CustomAdapterBase<BannerAdLoader> {
    private final LoaderListener loaderListener = new LoaderListener();

    public MsCustomBannerAdapter(BannerAdLoader loader, SdkAdInfo adInfo) {
        super(loader, adInfo);
    }

    public LoaderListener getLoaderListener() {
        return loaderListener;
    }

    public void onRenderSuccess(View adView, MsCustomBannerAd ad) {
        BannerAdEventListener listener = getAdLoader() == null ? null : getAdLoader().getLoaderListener();
        if (listener != null) {
            listener.onAdReady(ad);
        }
    }

    public void destory() {
    }

    public static class LoaderListener {
        public void onAdClosed() {
        }
    }
}
