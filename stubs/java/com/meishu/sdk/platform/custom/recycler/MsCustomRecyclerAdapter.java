// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: custom-platform feed adapter.
package com.meishu.sdk.platform.custom.recycler;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.platform.custom.CustomAdapterBase;

import java.util.List;

public abstract class MsCustomRecyclerAdapter extends CustomAdapterBase<RecyclerMixAdLoader> {
    public MsCustomRecyclerAdapter(RecyclerMixAdLoader loader, SdkAdInfo adInfo) {
        super(loader, adInfo);
    }

    public void onFeedAdLoad(List<RecyclerAdData> ads) {
        if (getAdLoader() != null && getAdLoader().getLoaderListener() != null) {
            getAdLoader().getLoaderListener().onAdReady(ads);
        }
    }

    public void onNativeExpressAdLoad(List<RecyclerAdData> ads) {
        onFeedAdLoad(ads);
    }

    public void onFeedAdExposure(MsCustomRecyclerFeedAd ad) {
    }

    public void onFeedAdClicked(MsCustomRecyclerFeedAd ad) {
    }

    public void onExpressAdExposure(MsCustomRecyclerExpressAd ad) {
    }

    public void onExpressAdClicked(MsCustomRecyclerExpressAd ad) {
    }

    public void onExpressAdRenderSuccess(MsCustomRecyclerExpressAd ad) {
    }

    public void onExpressAdClosed(MsCustomRecyclerExpressAd ad) {
    }
}
