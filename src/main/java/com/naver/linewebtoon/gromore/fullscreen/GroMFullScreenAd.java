package com.naver.linewebtoon.gromore.fullscreen;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.meishu.sdk.platform.custom.fullscreen.MsCustomFullScreenAd;
import com.meishu.sdk.platform.custom.fullscreen.MsCustomFullScreenAdapter;

/**
 * 全屏视频广告
 */
public class GroMFullScreenAd extends MsCustomFullScreenAd {
    private GMFullVideoAd mFullVideoAd;

    public GroMFullScreenAd(MsCustomFullScreenAdapter adapter, GMFullVideoAd fullVideoAd) {
        super(adapter);
        this.mFullVideoAd = fullVideoAd;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when no ad object was given.
        if (mFullVideoAd != null) {
            mFullVideoAd.showFullAd(activity);
        }
    }
}
