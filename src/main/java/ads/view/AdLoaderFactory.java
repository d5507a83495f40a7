package ads.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.naver.linewebtoon.common.meishu.DetailFeedRecyclerAdListener;
import com.naver.linewebtoon.common.meishu.FeedRecyclerAdListener;
import com.naver.linewebtoon.common.meishu.SimpleRecyclerAdListener;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.qq.e.comm.managers.setting.GlobalSetting;

import io.reactivex.functions.Consumer;

import app.session.AppPreferences;
import display.DensityUtils;

/**
 * 美数和广点通的广告请求调用
 */
public class AdLoaderFactory {


    /**
     * Builds the user_type extension sent with every ad request. Guest plus teen mode gives "1,2",
     * guest alone gives "1", and teen mode alone gives "2". A signed-in adult gets an empty
     * string, which clears any earlier value.
     */
    private static void setUserTypeConfig() {
        String userTypes = null;
        if (AdLoaderFactory.isGuestUser()) {
            if (AppPreferences.getInstance().isTeenModel()) {
                userTypes = "1,2";
            } else {
                userTypes = "1";
            }
        } else {
            if (AppPreferences.getInstance().isTeenModel()) {
                userTypes = "2";
            } else {
                userTypes = null;
            }
        }
        if (ImageUrlUtils.isEmpty(userTypes)) {
            AdSdk.adConfig().userExt("");
        } else {
            // For a guest in teen mode this yields
            // {"features":[{"key":"user_type","value":[1,2]}]}.
            String userTypesExt = "{\"features\":[{\"key\":\"user_type\",\"value\":[" + userTypes + "]}]}";
            AdSdk.adConfig().userExt(userTypesExt);
        }
    }


    /**
     * 详情页 广告
     */
    public static RecyclerMixAdLoader loadDetailFeedAd(Activity activity, ViewGroup parent, ImageView adOper,
                                                       String mediaId, Runnable hideCallback,
                                                       Runnable closeCallback) {
        // Each loader clears this flag before building its request, so the setting holds whichever
        // entry point runs first.
        GlobalSetting.setAgreeReadAndroidId(false);
        DetailFeedRecyclerAdListener recyclerAdListener = new DetailFeedRecyclerAdListener(parent, adOper, hideCallback, closeCallback);
        int width = DensityUtils.getScreenWidth(activity);
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(mediaId)
                .setFetchCount(1)
                .setWidth(width)
                .build();
        RecyclerMixAdLoader detailFeedLoader = new RecyclerMixAdLoader(activity, adSlot, recyclerAdListener);
        // The SDK config is global, so it is refreshed right before loadAd to match the current
        // login and teen state.
        setUserTypeConfig();
        detailFeedLoader.loadAd();
        return detailFeedLoader;
    }

    /**
     * 加载Feed广告
     */
    public static RecyclerMixAdLoader loadFeedAd(Activity activity, ViewGroup parent, ImageView adOper,
                                                 String mediaId, Runnable onAdReqCallback, Runnable onAdCloseCallback) {
        GlobalSetting.setAgreeReadAndroidId(false);
        FeedRecyclerAdListener recyclerAdListener = new FeedRecyclerAdListener(parent, adOper, onAdReqCallback, onAdCloseCallback);
        int width = DensityUtils.getScreenWidth(activity);
        // Feed ads are 32dp narrower than the screen; on a 1080px screen at 3x density the width
        // is 1080 - 96 = 984px.
        int realWidth = width - DensityUtils.dpToPx(activity, 32.0f);
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(mediaId)
                .setFetchCount(1)
                .setWidth(realWidth)
                .build();
        RecyclerMixAdLoader feedAdLoader = new RecyclerMixAdLoader(activity, adSlot, recyclerAdListener);
        setUserTypeConfig();
        feedAdLoader.loadAd();
        return feedAdLoader;
    }

    /**
     * 加载Banner广告 首页
     */
    public static BannerAdLoader loadBannerAd(Activity activity, ViewGroup parent, String pid, Runnable refreshCallback, String titleNo) {
        GlobalSetting.setAgreeReadAndroidId(false);
        int width = DensityUtils.getScreenWidth(activity);
        BannerAdListener bannerAdListener = new BannerAdListener(parent, titleNo, refreshCallback);
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(pid)
                .setFetchCount(1)
                .setWidth(width)
                .setHeight((int) (width * 160.0f / 750.0f))
                .build();
        BannerAdLoader bannerAdLoader = new BannerAdLoader(activity, adSlot, bannerAdListener);
        setUserTypeConfig();
        bannerAdLoader.loadAd();
        return bannerAdLoader;
    }

    /**
     * 章节详情页信息流广告
     */
    public static RecyclerMixAdLoader loadViewerRecyclerAd(Activity activity, ViewGroup parent, ImageView adOper,
                                                           String mediaId, EpisodeViewerData item,
                                                           Consumer<SimpleRecyclerAdListener> completeHideAdListenerConsumer) {
        GlobalSetting.setAgreeReadAndroidId(false);
        SimpleRecyclerAdListener recyclerAdListener = new SimpleRecyclerAdListener(parent, adOper, item);
        // A failing consumer must not stop the ad from loading, so its exception is dropped.
        try {
            completeHideAdListenerConsumer.accept(recyclerAdListener);
        } catch (Exception ex) {

        }
        int width = DensityUtils.getScreenWidth(activity);
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(mediaId)
                .setFetchCount(1)
                .setWidth(width)
                .build();
        RecyclerMixAdLoader recyclerMixAdLoader = new RecyclerMixAdLoader(activity, adSlot, recyclerAdListener);
        // The title number is set as a global keyword, and it stays in effect for later loads
        // until it is replaced.
        AdSdk.adConfig().userKeywords(String.valueOf(item.getTitleNo()).trim());
        setUserTypeConfig();
        recyclerMixAdLoader.loadAd();
        return recyclerMixAdLoader;
    }




    public static SplashAdLoader loadSplashAd(Activity appCompatActivity, RelativeLayout relativeLayout, int time, String pid, TextView textView, ImageView tutorialContent, ImageView tutorialAddImage) {
        GlobalSetting.setAgreeReadAndroidId(false);
        // A non-positive duration falls back to 3000 ms.
        if (time <= 0) {
            time = 3000;
        }
        SplashAdListener splashAdListener = new SplashAdListener(relativeLayout, textView, tutorialContent, tutorialAddImage);
        MsAdSlot.Builder builder = new MsAdSlot.Builder();
        int[] adSlotSize = splashAdListener.getSplashSize();

        MsAdSlot adSlot = builder
                .setPid(pid)
                .setWidth(adSlotSize[0])
                .setHeight((int) (splashAdListener.calculateAdHeight(appCompatActivity)))
                .build();
        SplashAdLoader splashAdLoader = new SplashAdLoader(appCompatActivity, relativeLayout, adSlot, splashAdListener, time);
        setUserTypeConfig();
        splashAdLoader.loadAd(textView);
        return splashAdLoader;

    }
    public static boolean isGuestUser() {
       return !AppPreferences.getInstance().isShowAd();
    }
}
