// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: rewarded video callbacks.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.AdLoadListener;

import java.util.Map;

public interface RewardAdEventListener extends AdLoadListener<RewardVideoAd> {
    void onReward(Map<String, Object> map);

    void onVideoCached(RewardVideoAd rewardVideoAd);
}
