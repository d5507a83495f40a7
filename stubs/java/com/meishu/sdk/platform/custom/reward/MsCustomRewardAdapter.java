// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: custom-platform rewarded video adapter.
package com.meishu.sdk.platform.custom.reward;

import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.platform.custom.CustomAdapterBase;

import java.util.Map;

public abstract class MsCustomRewardAdapter extends CustomAdapterBase<RewardVideoLoader> {
    public MsCustomRewardAdapter(RewardVideoLoader loader, SdkAdInfo adInfo) {
        super(loader, adInfo);
    }

    public void onRenderSuccess(MsCustomRewardAd ad) {
    }

    public void onVideoCached(MsCustomRewardAd ad) {
    }

    public void onReward(MsCustomRewardAd ad, Map<String, Object> extra) {
    }

    public void onSkippedVideo(MsCustomRewardAd ad) {
    }

    public void onVideoCompleted(MsCustomRewardAd ad) {
    }

    public void onVideoError(MsCustomRewardAd ad) {
    }
}
