// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: feed ad interaction callbacks (the SDK's own spelling).
package com.meishu.sdk.core.ad.recycler;

public interface RecylcerAdInteractionListener {
    void onAdClicked();

    void onAdClosed();

    void onAdExposure();

    void onAdRenderFailed();
}
