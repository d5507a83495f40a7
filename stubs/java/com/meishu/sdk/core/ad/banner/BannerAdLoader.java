// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: banner loader; loads nothing and reports no fill.
package com.meishu.sdk.core.ad.banner;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdLoader;

public class BannerAdLoader extends AdLoader<BannerAdEventListener> {
    public BannerAdLoader(Activity activity, MsAdSlot adSlot, BannerAdEventListener listener) {
        super(activity, adSlot, listener);
    }
}
