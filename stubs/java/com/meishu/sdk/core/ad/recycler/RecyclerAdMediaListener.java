// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: feed video callbacks.
package com.meishu.sdk.core.ad.recycler;

public interface RecyclerAdMediaListener {
    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError();
}
