// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: express feed video callbacks.
package com.meishu.sdk.core.ad.recycler;

public interface ExpressMediaListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(int code, String message);
}
