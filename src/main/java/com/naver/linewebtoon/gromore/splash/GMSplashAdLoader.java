package com.naver.linewebtoon.gromore.splash;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.core.utils.LogUtil;
import com.meishu.sdk.platform.custom.splash.MsCustomSplashAdapter;
import com.naver.linewebtoon.gromore.GroMoreInitManager;

/**
 * Bridges a GroMore splash ad into the Meishu custom splash adapter. It follows the same init,
 * config-wait and load order as the reward loader.
 */
public class GMSplashAdLoader extends MsCustomSplashAdapter {
    private static final String TAG = "GMSplashAdLoader";
    /**
     * Load timeout for the splash slot in milliseconds, so 4000 means 4 seconds.
     */
    private static final int AD_TIME_OUT = 4000;
    private GMSplashAd mSplashAd;
    private String mPid;

    public GMSplashAdLoader(SplashAdLoader splashAdLoader, SdkAdInfo adInfo) {
        super(splashAdLoader, adInfo);
    }

    @Override
    public void loadCustomAd(String appid, final String pid, String extra) {
        LogUtil.e(TAG,"appid="+appid+",pid="+pid);
        // The load starts only on init success. An init failure is reported through onRenderFail.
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

    private void loadAdWithCallback(String pid) {
        // Stored because configLoad has no parameters and reads the slot id from this field.
        mPid = pid;
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtil.e(TAG,"load ad 当前config配置存在，直接加载广告");
            startLoadAd(pid);
        }else {
            LogUtil.e(TAG,"load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void startLoadAd(String pid) {
        // The adapter context must be an Activity, or the cast throws ClassCastException.
        mSplashAd = new GMSplashAd((Activity) context, pid);
        mSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                onAdClick(groMSplashAd);
                // Each event goes first to the adapter and then to the ad's own interaction
                // listener. The ad wrapper is null until load success, so it is checked first.
                if (groMSplashAd != null && groMSplashAd.getInteractionListener()!=null) {
                    groMSplashAd.getInteractionListener().onAdClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                // The close is reported to the loader listener directly, and unlike the other
                // events it does not pass through the adapter with the ad object.
                getLoaderListener().onAdClosed();
                if (groMSplashAd != null && groMSplashAd.getInteractionListener()!=null) {
                    groMSplashAd.getInteractionListener().onAdClosed();
                }
            }

            @Override
            public void onAdShow() {
                onAdExposure(groMSplashAd);
                if (groMSplashAd != null && groMSplashAd.getInteractionListener()!=null) {
                    groMSplashAd.getInteractionListener().onAdExposure();
                }
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                onRenderFail(adError.code, adError.message);
            }

            @Override
            public void onAdSkip() {
                GMSplashAdLoader.this.onAdSkip(groMSplashAd);
            }
        });
        // 开屏尺寸，单位：px
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(context), UIUtils.getScreenHeight(context))
                .setTimeOut(AD_TIME_OUT)
                .setSplashButtonType(1) //开屏点击区域
                .setDownloadType(1) //下载样式
                .setBidNotify(true)//设置是否开启广告报价的回调
                .setSplashShakeButton(true)//摇一摇
                .build();
        mSplashAd.loadAd(adSlotSplash, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                groMSplashAd = new GroMSplashAd(GMSplashAdLoader.this, mSplashAd);
                // The first argument is passed as null, and only the wrapped ad is handed over.
                onRenderSuccess(null, groMSplashAd);
            }

            // A timeout after AD_TIME_OUT is passed to onRenderFail like a load failure.
            @Override
            public void onAdLoadTimeout() {
                onRenderFail(-1, "onAdLoadTimeout");
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                // A load failure is logged and passed to onRenderFail.
                LogUtil.e(TAG,"onSplashAdLoadFail:"+adError);
                onRenderFail(adError.code, adError.message);
            }
        });
    }

    /**
     * 加载成功后的广告对象
     */
    private GroMSplashAd groMSplashAd;
    /**
     * sdk config配置加载的回调
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            //在config 回调中加载广告
            Log.e(TAG,"load ad 在config 回调中加载广告");
            // The load resumes with the slot id saved before the config wait.
            startLoadAd(mPid);
        }
    };
}
