package com.naver.linewebtoon.gromore.recycler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerAdapter;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerFeedAd;
import com.naver.linewebtoon.cn.R;

import java.util.List;

/**
 * Self-rendered GroMore native ad; the fields come from the SDK ad and the SDK binds them into the
 * item_ad_unified_large_img_or_video layout.
 */
public class GroMFeedAd extends MsCustomRecyclerFeedAd {
    /**
     * Unlike the text getters, getInteractionType, getAdPatternType and bindAdToView dereference
     * this field without a null check.
     */
    private GMNativeAd gmNativeAd;

    public GroMFeedAd(MsCustomRecyclerAdapter customClassAdapter, GMNativeAd gmNativeAd) {
        super(customClassAdapter);
        this.gmNativeAd = gmNativeAd;
    }

    @Override
    public String getTitle() {
        if (gmNativeAd != null) {
            return gmNativeAd.getTitle();
        } else {
            return null;
        }

    }

    @Override
    public String getPackageName() {
        if (gmNativeAd != null) {
            return gmNativeAd.getPackageName();
        } else {
            return null;
        }
    }

    @Override
    public String getFromId() {
        return null;
    }

    @Override
    public String getFrom() {
        if (gmNativeAd != null) {
            return gmNativeAd.getSource();
        } else {
            return null;
        }
    }

    @Override
    public String getFromLogo() {
        if (gmNativeAd != null) {
            return gmNativeAd.getIconUrl();
        } else {
            return null;
        }
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getContent() {
        if (gmNativeAd != null) {
            // getContent and getDesc both return the description.
            return gmNativeAd.getDescription();
        } else {
            return null;
        }
    }

    @Override
    public String getDesc() {
        if (gmNativeAd != null) {
            return gmNativeAd.getDescription();
        } else {
            return null;
        }
    }

    @Override
    public String getActionText() {
        return null;
    }

    @Override
    public String[] getImgUrls() {
        // A null ad gives an empty array. A null image list from the SDK falls through and gives
        // null, so callers have to handle both cases.
        if (gmNativeAd != null) {
            List<String> imgUrls = gmNativeAd.getImageList();
            if (imgUrls != null) {
                String[] urls = new String[imgUrls.size()];
                int i = 0;
                for (String u : imgUrls) {
                    urls[i] = u;
                    i++;
                }
                return urls;
            }
        } else {
            return new String[0];
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (gmNativeAd != null) {
            // Returns the main image URL, not the icon URL; getFromLogo returns the icon.
            return gmNativeAd.getImageUrl();
        } else {
            return null;
        }

    }

    @Override
    public String getIconTitle() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        if (gmNativeAd != null) {
            return gmNativeAd.getVideoUrl();
        } else {
            return null;
        }

    }

    @Override
    public int getInteractionType() {
        // Same mapping as the express ad: only interaction type 4 yields 1.
        int type = gmNativeAd.getInteractionType();
        // Only the download interaction type maps to 1
        switch (type) {
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public int getAdPatternType() {
        // Same image-mode mapping as the express ad; unknown modes default to 12.
        int type = gmNativeAd.getAdImageMode();
        switch (type) {
            case 2:
                return 11;
            case 3:
                return 12;
            case 4:
                return 13;
            case 5:
            case 15:
                return 2;
            default:
                return 12;
        }


    }

    @Override
    public void bindMediaView(ViewGroup adContainer, RecyclerAdMediaListener listener) {

    }

    @Override
    protected void bindAdToView(Context context, ViewGroup adContainer, List<View> clickViews) {

        // The SDK fills the title, description, media and icon views inside this layout by id, so
        // these ids must exist in it.
        GMViewBinder viewBinder =
                new GMViewBinder.Builder(R.layout.item_ad_unified_large_img_or_video)
                        .titleId(R.id.ad_info_container_top_text_title)
                        .descriptionTextId(R.id.ad_info_container_top_text_desc)
                        .mediaViewIdId(R.id.api_media_view)
                        .iconImageId(R.id.ad_info_container_top_icon)
                        .build();
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (adContainer.getContext() instanceof Activity) {
            activity = (Activity) adContainer.getContext();
        }
        // Without an Activity from the context or the container, registerView is skipped, so the
        // ad is never bound and receives no show or click events.
        if (activity != null){
            // clickViews is passed as both the click views and the creative views, so every view
            // in it takes the creative click.
            gmNativeAd.registerView(activity, adContainer, clickViews, clickViews, viewBinder);
        }
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public void mute() {

    }

    @Override
    public void unmute() {

    }

    @Override
    public void startVideo() {

    }

    @Override
    public void stopVideo() {

    }

    @Override
    public void replay() {

    }

    /**
     * Video control and size methods are left empty or return 0; the SDK media view handles
     * playback itself.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void resumeVideo() {

    }

    @Override
    public void destroy() {

    }

}
