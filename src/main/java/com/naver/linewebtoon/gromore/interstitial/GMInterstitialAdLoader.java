package com.naver.linewebtoon.gromore.interstitial;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.core.utils.LogUtil;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAdapter;
import com.naver.linewebtoon.gromore.GroMoreInitManager;

/**
 * 插屏
 */
public class GMInterstitialAdLoader extends MsCustomInterstitialAdapter {
    private static final String TAG = "GMInterstitialAdLoader";
    private GMInterstitialAd mInterstitialAd;
    private String mPid;//广告id
    private GroMInterstitialAd groMInterstitialAd;

    public GMInterstitialAdLoader(InterstitialAdLoader adLoader, SdkAdInfo adInfo) {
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
            // Loading waits for configLoad when the config is missing; no request is made until
            // then.
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }


    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtil.e(TAG, "load ad 在config 回调中加载广告");
            startLoadAd(mPid);
        }
    };

    @Override
    public void loadCustomAd(String appId, final String posId, String extra) {
        // An init error is passed to the host through onError.
        GroMoreInitManager.getInstance().initSdk(context, appId, new GroMoreInitManager.InitCallback() {
            @Override
            public void onSuccess() {
                loadAdWithCallback(posId);
            }

            @Override
            public void onError(int code, String msg) {
                GMInterstitialAdLoader.this.onError(code, msg);
            }
        });
    }

    private void startLoadAd(final String posId) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        mInterstitialAd = new GMInterstitialAd((Activity) context, posId);

        GMAdSlotInterstitial adSlotInterstitial = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                //期望个性化模板广告view的size
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setBidNotify(true)
                .build();

        // groMInterstitialAd is only assigned in onInterstitialLoad, so events before a successful
        // load pass null to the host.
        mInterstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {
            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onInterstitialAdClick() {
                onAdClick(groMInterstitialAd);
            }

            @Override
            public void onInterstitialClosed() {
                onAdClosed(groMInterstitialAd);
            }

            @Override
            public void onInterstitialShow() {
                onAdExposure(groMInterstitialAd);
            }

            @Override
            public void onInterstitialShowFail(@NonNull AdError adError) {
                onRenderFail(adError.code, adError.message);
            }
        });

        mInterstitialAd.loadAd(adSlotInterstitial, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(@NonNull AdError adError) {
                LogUtil.e(TAG, "加载失败，adError=" + adError);
                onError(adError.code, adError.message);
            }

            @Override
            public void onInterstitialLoad() {
                // A new wrapper is made on each successful load and replaces the previous one used
                // by the listener.
                groMInterstitialAd = new GroMInterstitialAd(GMInterstitialAdLoader.this, mInterstitialAd);
                onRenderSuccess(groMInterstitialAd);
            }
        });
    }
}
