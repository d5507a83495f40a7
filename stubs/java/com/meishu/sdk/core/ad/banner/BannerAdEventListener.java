// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: banner load callbacks.
package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.loader.AdLoadListener;

public interface BannerAdEventListener extends AdLoadListener<IBannerAd> {
}
