// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: draw (full-screen video feed) loader; loads nothing and reports no fill.
package com.meishu.sdk.core.ad.draw;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdLoadListener;
import com.meishu.sdk.core.loader.AdLoader;

public class DrawAdLoader extends AdLoader<AdLoadListener<?>> {
    public DrawAdLoader(Activity activity, MsAdSlot adSlot, AdLoadListener<?> listener) {
        super(activity, adSlot, listener);
    }
}
