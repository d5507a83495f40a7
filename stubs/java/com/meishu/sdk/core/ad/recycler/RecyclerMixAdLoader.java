// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: feed loader; loads nothing and reports no fill.
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdLoader;

public class RecyclerMixAdLoader extends AdLoader<RecyclerAdEventListener> {
    private int adPatternType;

    public RecyclerMixAdLoader(Activity activity, MsAdSlot adSlot, RecyclerAdEventListener listener) {
        super(activity, adSlot, listener);
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public int getAccept_ad_width() {
        return adSlot == null ? 0 : adSlot.getWidth();
    }
}
