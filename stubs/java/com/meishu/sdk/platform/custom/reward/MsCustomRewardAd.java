// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: rewarded video served by a custom platform.
package com.meishu.sdk.platform.custom.reward;

import android.app.Activity;

public abstract class MsCustomRewardAd {
    private final MsCustomRewardAdapter adapter;

    public MsCustomRewardAd(MsCustomRewardAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract void showAd(Activity activity);

    public void destroy() {
    }
}
