// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: banner ad.
package com.meishu.sdk.core.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;

public interface IBannerAd {
    void setCloseButtonVisible(boolean visible);

    void setWidthAndHeight(int width, int height);

    void showAd(Activity activity, ViewGroup container);

    void setInteractionListener(InteractionListener listener);

    void destroy();
}
