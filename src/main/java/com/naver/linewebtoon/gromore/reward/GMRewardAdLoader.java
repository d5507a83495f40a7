package com.naver.linewebtoon.gromore.reward;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.core.utils.LogUtil;
import com.meishu.sdk.platform.custom.reward.MsCustomRewardAdapter;
import com.naver.linewebtoon.gromore.GroMoreInitManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges a GroMore reward video into the Meishu custom reward adapter: it starts the SDK, waits
 * for the mediation config when needed, then passes each GroMore callback on to the matching
 * adapter method.
 */
public class GMRewardAdLoader extends MsCustomRewardAdapter {

    private static final String TAG = "GMRewardAdLoader";
    private GMRewardAd mGMRewardAd;
    private String mPid;

    public GMRewardAdLoader(RewardVideoLoader videoLoader, SdkAdInfo adInfo) {
        super(videoLoader, adInfo);
    }

    @Override
    public void loadCustomAd(String appid, final String pid, String extra) {
        // The load starts only from onSuccess. An init failure is passed to the adapter through
        // onRenderFail.
        GroMoreInitManager.getInstance().initSdk(context, appid, new GroMoreInitManager.InitCallback() {
            @Override
            public void onSuccess() {
                loadAdWithCallback(pid);
            }

            @Override
            public void onError(int code, String msg) {
                onRenderFail(code, msg);
            }
        });
    }

    /**
     * mPid is saved first because the config callback has no parameters and reads the slot id back
     * from this field.
     */
    private void loadAdWithCallback(String pid) {
        mPid = pid;
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtil.e(TAG,"load ad 当前config配置存在，直接加载广告");
            startLoadAd(pid);
        }else {
            LogUtil.e(TAG,"load ad 当前config配置不存在，正在请求config配置....");
            // When the config is missing, the load is put off until configLoad fires. If that
            // callback never arrives, no ad is requested.
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void startLoadAd(String pid)
    {
        // The cast assumes the adapter context is an Activity. Any other context throws
        // ClassCastException here.
        mGMRewardAd = new GMRewardAd((Activity)context, pid);
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle","pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");
        customData.put("sigmob", "sigmob custom data");
        customData.put("mintegral", "mintegral custom data");
        customData.put("baidu", "baidu custom data");
        customData.put("gromoreExtra", "gromore serverside verify extra data");
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)//是否关闭声音
                .setVolume(0)//设置激励视频声音
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)//传递给adn
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setUseSurfaceView(false) //是否使用SurfaceView播放视频广告
                .setOrientation(1) //期望视频的播放方向
                .setBidNotify(true)//设置是否开启广告报价的回调
                .build();
        // The listener is attached before loading, so these events pass groMRewardAd, which is
        // null until onRewardVideoAdLoad has run.
        mGMRewardAd.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                onAdClick(groMRewardAd);
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                // The RewardItem from GroMore is dropped, and the adapter gets a null reward
                // payload.
                onReward(groMRewardAd, null);
            }

            @Override
            public void onRewardedAdClosed() {
                onAdClosed(groMRewardAd);
            }

            @Override
            public void onRewardedAdShow() {
                onAdExposure(groMRewardAd);
            }

            @Override
            public void onRewardedAdShowFail(@NonNull AdError adError) {
                // A show failure goes through the same onRenderFail path as a load failure.
                onRenderFail(adError.code, adError.message);
            }

            @Override
            public void onSkippedVideo() {
                GMRewardAdLoader.this.onSkippedVideo(groMRewardAd);
            }

            @Override
            public void onVideoComplete() {
                onVideoCompleted(groMRewardAd);
            }

            @Override
            public void onVideoError() {
                GMRewardAdLoader.this.onVideoError(groMRewardAd);
            }
        });

        mGMRewardAd.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // The wrapper is built only on load success. Later callbacks, including
                // onRewardVideoCached, use this instance.
                groMRewardAd = new GroMRewardAd(GMRewardAdLoader.this, mGMRewardAd);
                onRenderSuccess(groMRewardAd);
            }

            @Override
            public void onRewardVideoCached() {
                // This runs after onRewardVideoAdLoad, so groMRewardAd is already set when the
                // cache event is reported.
                onVideoCached(groMRewardAd);
            }

            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                onRenderFail(adError.code, adError.message);
            }
        });
    }

    /**
     * 加载成功后的广告对象
     */
    private GroMRewardAd groMRewardAd;
    /**
     * sdk config配置加载的回调
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            //在config 回调中加载广告
            Log.e(TAG,"load ad 在config 回调中加载广告");
            // The load resumes with the slot id stored by loadAdWithCallback.
            startLoadAd(mPid);
        }
    };
}
