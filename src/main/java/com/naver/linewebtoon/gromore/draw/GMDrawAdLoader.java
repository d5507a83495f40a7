package com.naver.linewebtoon.gromore.draw;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdListener;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;
import com.meishu.sdk.core.ad.draw.DrawAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.core.utils.LogUtil;
import com.meishu.sdk.platform.custom.draw.MsCustomDrawAdapter;
import com.naver.linewebtoon.gromore.GroMoreInitManager;

import java.util.List;

/**
 * 聚合前端Draw广告加载类
 */
public class GMDrawAdLoader extends MsCustomDrawAdapter {

    private static final String TAG = "GMDrawAdLoader";
    private String mPid;

    private GMUnifiedDrawAd mGMUnifiedDrawAd;

    /**
     * 聚合config配置回调，配置加载完成后再加载广告
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtil.e(TAG, "load ad 在config 回调中加载广告");
            // Reads the pid saved in loadAdWithCallback, so that field must be set before
            // registering this callback.
            startLoadAd(mPid);
        }
    };

    public GMDrawAdLoader(DrawAdLoader loader, SdkAdInfo adInfo) {
        super(loader, adInfo);
    }

    private void loadAdWithCallback(String pid) {
        // Saved first so the deferred config callback can load the same placement.
        this.mPid = pid;

        // Loading waits until the mediation config is present; otherwise it resumes from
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
        // Each call replaces the previous draw ad object held in this field.
        mGMUnifiedDrawAd = new GMUnifiedDrawAd(context, pid);
        // 创建广告请求参数AdSlot
        GMAdSlotDraw adSlot = new GMAdSlotDraw.Builder()
                .setImageAdSize(600, 600)
                .setAdCount(1)
                .setBidNotify(true)
                .build();
        mGMUnifiedDrawAd.loadAd(adSlot, new GMDrawAdLoadCallback() {
            @Override
            public void onAdLoadSuccess(List<GMDrawAd> ads) {
                // Only one ad is requested, so only the first is used and handed on once its
                // listeners are set; a null or empty list reports neither success nor error.
                if (ads != null && ads.size() > 0) {
                    GMDrawAd gmUnifiedDrawAd = ads.get(0);
                    GroMDrawAd groMDrawAd = new GroMDrawAd(GMDrawAdLoader.this);

                    // The view is attached before the listeners are set, so exposure and click
                    // events refer to a wrapper that already holds its view.
                    groMDrawAd.setAdView(gmUnifiedDrawAd.getExpressView());
                    gmUnifiedDrawAd.setDrawAdListener(new GMDrawAdListener() {
                        @Override
                        public void onAdShow() {
                            onAdExposure(groMDrawAd);
                        }

                        @Override
                        public void onAdClick() {
                            // Qualified with the outer class because the anonymous listener
                            // declares its own onAdClick, which would otherwise be called
                            // recursively.
                            GMDrawAdLoader.this.onAdClick(groMDrawAd);
                        }
                    });
                    gmUnifiedDrawAd.setVideoListener(new GMVideoListener() {
                        @Override
                        public void onVideoStart() {
                            // The outer-class prefix reaches the adapter's method and avoids
                            // calling this listener's own method of the same name.
                            GMDrawAdLoader.this.onVideoStart(groMDrawAd);
                        }

                        @Override
                        public void onVideoPause() {
                            GMDrawAdLoader.this.onVideoPause(groMDrawAd);
                        }

                        @Override
                        public void onVideoResume() {
                            GMDrawAdLoader.this.onVideoResume(groMDrawAd);
                        }

                        @Override
                        public void onVideoCompleted() {
                            GMDrawAdLoader.this.onVideoCompleted(groMDrawAd);
                        }

                        @Override
                        public void onVideoError(@NonNull AdError adError) {
                            GMDrawAdLoader.this.onVideoError(groMDrawAd, adError.code, adError.message);
                        }

                        @Override
                        public void onProgressUpdate(long progress, long duration) {

                        }
                    });
                    onRenderSuccess(groMDrawAd);
                }
            }

            @Override
            public void onAdLoadFail(AdError adError) {
                LogUtil.e(TAG, "加载出错，adError=" + adError);
                // 加载失败原因的事件抛出
                onError(adError.code, adError.message);
            }
        });
    }

    @Override
    public void loadCustomAd(final String appid, final String pid, String adm) {
        LogUtil.e(TAG, "appid=" + appid + ",pid=" + pid);
        // Init runs on every load and does full setup only the first time; its onError is empty
        // because initSdk never calls it.
        GroMoreInitManager.getInstance().initSdk(context, appid, new GroMoreInitManager.InitCallback() {
            @Override
            public void onSuccess() {
                loadAdWithCallback(pid);
            }
            @Override
            public void onError(int code, String error) { }
        });
    }

}
