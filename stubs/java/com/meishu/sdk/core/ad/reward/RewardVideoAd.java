// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: rewarded video ad.
package com.meishu.sdk.core.ad.reward;

public interface RewardVideoAd {
    void showAd();
}
