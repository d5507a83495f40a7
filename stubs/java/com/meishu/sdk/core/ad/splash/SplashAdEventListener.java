// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: splash load callbacks.
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.AdLoadListener;

public interface SplashAdEventListener extends AdLoadListener<ISplashAd> {
    void onAdTick(long millisUntilFinished);

    void onAdPresent(ISplashAd splashAd);

    void onAdSkip(ISplashAd splashAd);

    void onAdTimeOver(ISplashAd splashAd);
}
