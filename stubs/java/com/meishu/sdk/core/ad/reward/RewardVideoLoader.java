// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: rewarded video loader; loads nothing and reports no fill.
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdLoader;

public class RewardVideoLoader extends AdLoader<RewardAdEventListener> {
    public RewardVideoLoader(Activity activity, MsAdSlot adSlot, RewardAdEventListener listener) {
        super(activity, adSlot, listener);
    }
}
