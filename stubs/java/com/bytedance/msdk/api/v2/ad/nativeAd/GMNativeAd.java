// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which is not rebuilt: a served native ad (never served here).
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

import java.util.List;

public interface GMNativeAd {
    boolean isExpressAd();

    void setNativeAdListener(GMNativeAdListener listener);

    void setVideoListener(GMVideoListener listener);

    void setDislikeCallback(Activity activity, GMDislikeCallback callback);

    void render();

    View getExpressView();

    int getInteractionType();

    int getAdImageMode();

    String getTitle();

    String getDescription();

    String getPackageName();

    String getSource();

    String getIconUrl();

    String getImageUrl();

    List<String> getImageList();

    String getVideoUrl();

    void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder viewBinder);
}
