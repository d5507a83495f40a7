// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: banner served by a custom platform.
package com.meishu.sdk.platform.custom.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.loader.InteractionListener;

public abstract class MsCustomBannerAd implements IBannerAd {
    private final MsCustomBannerAdapter adapter;
    private View adView;
    private InteractionListener interactionListener;

    public MsCustomBannerAd(MsCustomBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void setCloseButtonVisible(boolean visible) {
    }

    @Override
    public void setWidthAndHeight(int width, int height) {
    }

    @Override
    public abstract void showAd(Activity activity, ViewGroup container);

    @Override
    public void destroy() {
    }
}
