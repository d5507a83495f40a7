package com.naver.linewebtoon.gromore.reward;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.meishu.sdk.platform.custom.reward.MsCustomRewardAd;
import com.meishu.sdk.platform.custom.reward.MsCustomRewardAdapter;

/**
 * Wraps a loaded GMRewardAd so the Meishu adapter can show it through its own ad type.
 */
public class GroMRewardAd extends MsCustomRewardAd {

    private GMRewardAd mGMRewardAd;

    public GroMRewardAd(MsCustomRewardAdapter rewardAdapter, GMRewardAd gmRewardAd) {
        super(rewardAdapter);
        this.mGMRewardAd = gmRewardAd;
    }

    @Override
    public void showAd(Activity activity) {
        // With no GroMore ad held, showAd does nothing instead of throwing.
        if (mGMRewardAd != null) {
            mGMRewardAd.showRewardAd(activity);
        }
    }

    /**
     * Empty, so destroying this wrapper does not release the GMRewardAd it holds.
     */
    @Override
    public void destroy() {

    }
}
