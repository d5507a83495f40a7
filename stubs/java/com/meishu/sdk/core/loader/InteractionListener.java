// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: shown-ad interaction callbacks.
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdClosed();
}
