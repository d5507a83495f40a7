package com.naver.linewebtoon.gromore.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.meishu.sdk.platform.custom.banner.MsCustomBannerAd;
import com.meishu.sdk.platform.custom.banner.MsCustomBannerAdapter;

/**
 * GroMore 聚合后的Banner，需要对外暴露的广告实体类，需继承MsCustomBannerAd
 */
public class GroMBannerAd extends MsCustomBannerAd {

    /**
     * bannerAd is accepted but not stored; only the adapter reaches the superclass.
     */
    public GroMBannerAd(MsCustomBannerAdapter adapter, GMBannerAd bannerAd) {
        super(adapter);
    }

    /**
     * Empty body; the view is provided through setAdView in the loader, not attached here.
     */
    @Override
    public void showAd(Activity container, ViewGroup adContainer) {
    }
}
