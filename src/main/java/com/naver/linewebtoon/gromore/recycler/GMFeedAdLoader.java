package com.naver.linewebtoon.gromore.recycler;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.core.utils.DimensionUtils;
import com.meishu.sdk.core.utils.LogUtil;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerAdapter;
import com.naver.linewebtoon.gromore.GroMoreInitManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts GroMore unified native ads into the Meishu recycler custom adapter: it initializes the
 * SDK, waits for its config, loads one ad and wraps each result as an express or self-rendered
 * feed ad.
 */
public class GMFeedAdLoader extends MsCustomRecyclerAdapter {

    private static final String TAG = "GMFeedAdLoader";
    private String mPid;
    private GMUnifiedNativeAd mGMUnifiedNativeAd;

    /**
     * Registered only when the config is not yet loaded; it reads mPid, so loadAdWithCallback must
     * set mPid before registering.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            String slotId = GMFeedAdLoader.this.mPid;
            startLoadAd(slotId);
        }
    };

    public GMFeedAdLoader(RecyclerMixAdLoader adLoader, SdkAdInfo adInfo) {
        super(adLoader, adInfo);
    }

    @Override
    public void loadCustomAd(String appId, String slotId, String adm) {
        // The init callback's onError reports the init failure to the adapter.
        GroMoreInitManager.getInstance().initSdk(context,  appId, new GroMoreInitManager.InitCallback() {
            @Override
            public void onSuccess() {
                loadAdWithCallback(slotId);
            }

            @Override
            public void onError(int code, String msg) {
                GMFeedAdLoader.this.onRenderFail(code, msg);
            }
        });
    }

    /**
     * Loads right away when the GroMore config is ready, otherwise defers to
     * mSettingConfigCallback, which loads from mPid once the config arrives.
     */
    private void loadAdWithCallback(String slotId) {
        //先赋值旗到mPid
        mPid = slotId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtil.e(TAG, "load ad 当前config配置存在，直接加载广告");
            //执行预期逻辑
            startLoadAd(slotId);
        } else {
            LogUtil.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //设置config回调监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }

    }

    private void startLoadAd(String slotId) {

        // Maps the loader's pattern type to type: 0 asks for a style-2 ad with a 340 dp image
        // height, and 1 asks for style 1 with height 0. Other pattern types keep type 0.
        int patternType = getAdLoader().getAdPatternType();
        int type = 0;
        int userDrawing = 0;
        // For pattern 200000 the drawing setting picks the style; any value other than 1 or 2
        // returns without loading and without any callback.
        if (patternType == 200000) {
            userDrawing = getSdkAdInfo().getDrawing();
            if (userDrawing == 1) {
                type = 0;
            } else if (userDrawing == 2) {
                type = 1;
            } else {
                return;
            }
        } else if (patternType == 100000) {
            type = 1;
        }
        int width = 0;
        // The accepted width is in pixels and is converted to dp. Without it, the full screen
        // width in dp is used, so at density 3 a 1080 px width becomes 360 dp.
        if (getAdLoader().getAccept_ad_width() > 0) {
            width = (int) DimensionUtils.px2dip(context, getAdLoader().getAccept_ad_width());
        } else {
            width = (int) UIUtils.getScreenWidthDp(context.getApplicationContext());
        }
        int expectWidth = width;
        int expectHeight = 0;
        if (type == 0) {
            expectHeight = 340;
        }

        // Replaced on every load, so only the latest request stays referenced.
        mGMUnifiedNativeAd = new GMUnifiedNativeAd(context, slotId);
        // The ad logo is 40x13 dp, pinned to the top-right corner.
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(UIUtils.dip2px(context.getApplicationContext(), 40), UIUtils.dip2px(context.getApplicationContext(), 13), Gravity.RIGHT | Gravity.TOP);

        GMAdSlotGDTOption.Builder gmAdSlotGDTOption = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(logoLayoutParams);

        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gmAdSlotGDTOption.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(type == 0 ? 2 : 1)
                .setImageAdSize(expectWidth, expectHeight)
                .setAdCount(1)
                .setBidNotify(true)
                .build();

        // The empty and null checks mean an empty result is dropped with no callback. Failures are
        // logged and reported to the adapter.
        mGMUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> ads) {
                if (ads != null && ads.size() != 0) {
                    List mAdList = new ArrayList<>();
                    for (GMNativeAd gmNativeAd : ads) {
                        // Express ads must have their listener set before render(), so the
                        // render-success or render-fail callback reaches this adapter.
                        if (gmNativeAd.isExpressAd()) {
                            GroMExpressAd expressAd = new GroMExpressAd(
                                    GMFeedAdLoader.this, gmNativeAd);
                            mAdList.add(expressAd);
                            gmNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                                @Override
                                public void onAdShow() {
                                    GMFeedAdLoader.this.onExpressAdExposure(expressAd);
                                }

                                @Override
                                public void onAdClick() {
                                    GMFeedAdLoader.this.onExpressAdClicked(expressAd);
                                }

                                @Override
                                public void onRenderSuccess(float width, float height) {
                                    GMFeedAdLoader.this.onExpressAdRenderSuccess(expressAd);
                                }

                                @Override
                                public void onRenderFail(View view, String s, int i) {
                                    GMFeedAdLoader.this.onRenderFail(i, s);
                                }

                            });
                            gmNativeAd.render();
                        } else {
                            GroMFeedAd nativeAd = new GroMFeedAd(
                                    GMFeedAdLoader.this, gmNativeAd);
                            mAdList.add(nativeAd);
                            gmNativeAd.setNativeAdListener(new GMNativeAdListener() {
                                @Override
                                public void onAdShow() {
                                    GMFeedAdLoader.this.onFeedAdExposure(nativeAd);
                                }

                                @Override
                                public void onAdClick() {
                                    GMFeedAdLoader.this.onFeedAdClicked(nativeAd);
                                }

                            });
                        }
                    }
                    // The first ad decides whether the whole list is delivered as express or as
                    // feed ads, so a mixed result would be delivered under a single kind.
                    if (ads.get(0).isExpressAd()) {
                        GMFeedAdLoader.this.onNativeExpressAdLoad(mAdList);
                    } else {
                        GMFeedAdLoader.this.onFeedAdLoad(mAdList);
                    }
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                LogUtil.e(TAG, adError.message);
                GMFeedAdLoader.this.onRenderFail(adError.code, adError.message);
            }
        });

    }

}
