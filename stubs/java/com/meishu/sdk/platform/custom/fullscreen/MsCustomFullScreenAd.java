// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: full-screen video served by a custom platform.
package com.meishu.sdk.platform.custom.fullscreen;

import android.app.Activity;

public abstract class MsCustomFullScreenAd {
    private final MsCustomFullScreenAdapter adapter;

    public MsCustomFullScreenAd(MsCustomFullScreenAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract void showAd(Activity activity);
}
