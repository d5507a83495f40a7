// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: load callbacks shared by the loaders.
package com.meishu.sdk.core.loader;

import com.meishu.sdk.core.utils.AdErrorInfo;

public interface AdLoadListener<T> {
    void onAdReady(T ad);

    void onAdError(AdErrorInfo adErrorInfo);
}
