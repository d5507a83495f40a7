// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: Kuaishou platform splash ad (never served here).
package com.meishu.sdk.platform.ks.splash;

import com.meishu.sdk.core.ad.splash.ISplashAd;

public abstract class KSSplashAd implements ISplashAd {
}
