// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: express (pre-rendered) feed ad served by a custom platform.
package com.meishu.sdk.platform.custom.recycler;

import android.view.View;

import com.meishu.sdk.core.ad.recycler.ExpressMediaListener;

public abstract class MsCustomRecyclerExpressAd extends MsCustomRecyclerAd {
    public MsCustomRecyclerExpressAd(MsCustomRecyclerAdapter adapter) {
        super(adapter);
    }

    public abstract View getAdView();

    public abstract void setExpressMediaListener(ExpressMediaListener mediaListener);
}
