package com.naver.linewebtoon.gromore.fullscreen;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.core.utils.LogUtil;
import com.meishu.sdk.platform.custom.fullscreen.MsCustomFullScreenAdapter;
import com.naver.linewebtoon.gromore.GroMoreInitManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 全屏视频广告
 */
public class GMFullScreenAdLoader extends MsCustomFullScreenAdapter {
    private static final String TAG = "GMFullScreenAdLoader";
    private GMFullVideoAd mFullVideoAd;
    private String mPid;

    public GMFullScreenAdLoader(FullScreenVideoAdLoader adLoader, SdkAdInfo adInfo) {
        super(adLoader, adInfo);
    }

    private void loadAdWithCallback(String posId) {
        // Stored so the config callback, which takes no arguments, can load the same position
        // later.
        mPid = posId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            startLoadAd(mPid);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // When the config is not yet loaded, loading waits for configLoad; nothing is
            // requested until then.
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }


    /**
     * A field instance so the same callback object is passed to the mediation SDK for each
     * registration.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtil.e(TAG, "load ad 在config 回调中加载广告");
            startLoadAd(mPid);
        }
    };

    @Override
    public void loadCustomAd(String appId, final String posId, String extra) {
        // The ad is only requested after init succeeds; an init error is passed to the host through
        // onError.
        GroMoreInitManager.getInstance().initSdk(context, appId, new GroMoreInitManager.InitCallback() {
            @Override
            public void onSuccess() {
                loadAdWithCallback(posId);
            }

            @Override
            public void onError(int code, String msg) {
                GMFullScreenAdLoader.this.onError(code, msg);
            }
        });
    }

    private void startLoadAd(String posId) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        mFullVideoAd = new GMFullVideoAd((Activity) context, posId);

        Map<String, String> customData = new HashMap<>();
        customData.put("gdt", "gdt custom data");

        // Slot settings are fixed for every request: the user id, orientation and reward are
        // constants, not taken from extra.
        GMAdSlotFullVideo adSlotFullVideo = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百青藤广告参数
                .setUserID("user123") //用户id
                .setOrientation(1) //期望视频的播放方向
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setCustomData(customData) //自定制的奖励平台透传参数
                .setBidNotify(true)
                .build();

        // Created before loading so every listener and load callback reports the same wrapper
        // object.
        final GroMFullScreenAd groMFullScreenAd = new GroMFullScreenAd(this, mFullVideoAd);

        // The listener is set before loadAd so events raised during or right after loading are not
        // missed.
        mFullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdClick() {
                onAdClick(groMFullScreenAd);
            }

            @Override
            public void onFullVideoAdClosed() {
                onAdClosed(groMFullScreenAd);
            }

            @Override
            public void onFullVideoAdShow() {
                onAdExposure(groMFullScreenAd);
            }

            @Override
            public void onFullVideoAdShowFail(@NonNull AdError adError) {
                onRenderFail(adError.code, adError.message);
            }

            // Reward verification and video errors are ignored; only the events below reach the
            // host.
            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {

            }

            @Override
            public void onSkippedVideo() {
                GMFullScreenAdLoader.this.onSkippedVideo(groMFullScreenAd);
            }

            @Override
            public void onVideoComplete() {
                onVideoCompleted(groMFullScreenAd);
            }

            @Override
            public void onVideoError() {

            }
        });

        mFullVideoAd.loadAd(adSlotFullVideo, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(@NonNull AdError adError) {
                onError(adError.code, adError.message);
            }

            @Override
            public void onFullVideoAdLoad() {
                // Success is reported on load, not on onFullVideoCached, so showing may start
                // before the video is cached.
                onRenderSuccess(groMFullScreenAd);
            }

            @Override
            public void onFullVideoCached() {

            }
        });
    }
}
