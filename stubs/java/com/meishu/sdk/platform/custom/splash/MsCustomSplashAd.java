// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: splash served by a custom platform.
package com.meishu.sdk.platform.custom.splash;

import android.view.ViewGroup;

import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.loader.InteractionListener;

public abstract class MsCustomSplashAd implements ISplashAd {
    private final MsCustomSplashAdapter adapter;
    private InteractionListener interactionListener;

    public MsCustomSplashAd(MsCustomSplashAdapter adapter) {
        this.adapter = adapter;
    }

    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public abstract void showAd(ViewGroup container);
}
