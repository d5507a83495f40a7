// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: JD platform splash ad (never served here).
package com.meishu.sdk.platform.jd.splash;

import android.view.ViewGroup;

import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.loader.InteractionListener;

public abstract class JDSplashAd implements ISplashAd {
}
