package com.naver.linewebtoon.gromore.banner;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.core.utils.LogUtil;
import com.meishu.sdk.platform.custom.banner.MsCustomBannerAdapter;
import com.naver.linewebtoon.gromore.GroMoreInitManager;

// 聚合前端Banner广告加载类
public class GMBannerAdLoader extends MsCustomBannerAdapter {

    private final static String TAG = "GMBannerAdLoader";
    private GMBannerAd mTTBannerViewAd;
    private String mPid;

    /**
     * 聚合config配置回调，配置加载完成后再加载广告
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtil.e(TAG, "load ad 在config 回调中加载广告");
            // Uses the pid stored by loadAdWithCallback, so mPid must be set before this callback
            // is registered.
            startLoadAd(mPid);
        }
    };

    public GMBannerAdLoader(BannerAdLoader loader, SdkAdInfo adInfo) {
        super(loader, adInfo);
    }

    private void loadAdWithCallback(String pid) {
        // Stored before the branch because the config callback reads mPid later instead of taking
        // it as an argument.
        this.mPid = pid;
        // Ads load only after the mediation config exists; otherwise loading is deferred to
        // mSettingConfigCallback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            startLoadAd(pid);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // 设置config回调监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void startLoadAd(String pid) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        mTTBannerViewAd = new GMBannerAd((Activity) context, pid);

        // 设置广告logo的位置,右上角
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                UIUtils.dip2px(context.getApplicationContext(), 40),
                UIUtils.dip2px(context.getApplicationContext(), 13)
                , Gravity.TOP | Gravity.RIGHT);

        // Logo box is 40x13 dp pinned to the top-right corner, converted to pixels for the current
        // screen density.
        GMAdSlotGDTOption.Builder gdtOption = GMAdOptionUtil.getGMAdSlotGDTOption()
                .setNativeAdLogoParams(logoParams);

        // 创建广告请求参数AdSlot
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(320, 150)
                .setRefreshTime(30)
                // banner的关闭按钮
                .setAllowShowCloseBtn(true)
                .setGMAdSlotGDTOption(gdtOption.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setMuted(true)
                .build();
        // The wrapper is created before loading so the listener and load callbacks report the same
        // object that is later handed to onRenderSuccess.
        GroMBannerAd groMBannerAd = new GroMBannerAd(this, mTTBannerViewAd);
        // 设置广告事件监听
        mTTBannerViewAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
            }
            @Override
            public void onAdLeftApplication() {
            }
            @Override
            public void onAdClosed() {
                if (getLoaderListener() != null) {
                    getLoaderListener().onAdClosed();
                }

                // The ad view is taken off its parent before destroy so no dead banner stays in
                // the layout.
                View view = groMBannerAd.getAdView();
                if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // 销毁广告
                mTTBannerViewAd.destroy();
            }
            @Override
            public void onAdShow() {
                onAdExposure(groMBannerAd);
            }
            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                // 渲染失败回调
                onRenderFail(adError.code, adError.message);
            }
            @Override
            public void onAdClicked() {
                onAdClick(groMBannerAd);
            }
        });
        // 加载广告
        mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                LogUtil.e(TAG, "onAdLoaded");
                // The banner view exists only after loading, so the wrapper gets its view here
                // rather than at construction.
                groMBannerAd.setAdView(mTTBannerViewAd.getBannerView());
                onRenderSuccess(groMBannerAd.getAdView(), groMBannerAd);
            }
            @Override
            public void onAdFailedToLoad(AdError adError) {
                LogUtil.e(TAG, "onAdFailedToLoad: " + adError);
                onError(adError.code, adError.message);
            }
        });
    }

    @Override
    public void loadCustomAd(final String appid, final String pid, String adm) {
        LogUtil.e(TAG, "appid=" + appid + ",pid=" + pid);
        // Every load goes through initSdk; after the first call it only confirms success, so
        // repeated loads never reconfigure the SDK.
        GroMoreInitManager.getInstance().initSdk(context, appid, new GroMoreInitManager.InitCallback() {
            @Override
            public void onSuccess() {
                loadAdWithCallback(pid);
            }
            @Override
            public void onError(int code, String error) { }
        });
    }

    @Override
    public void destory() {
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
    }
}
