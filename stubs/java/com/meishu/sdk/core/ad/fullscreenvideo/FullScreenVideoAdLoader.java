// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: full-screen video loader; loads nothing and reports no fill.
package com.meishu.sdk.core.ad.fullscreenvideo;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdLoadListener;
import com.meishu.sdk.core.loader.AdLoader;

public class FullScreenVideoAdLoader extends AdLoader<AdLoadListener<?>> {
    public FullScreenVideoAdLoader(Activity activity, MsAdSlot adSlot, AdLoadListener<?> listener) {
        super(activity, adSlot, listener);
    }
}
