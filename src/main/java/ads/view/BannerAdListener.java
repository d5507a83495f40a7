package ads.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meishu.sdk.core.ad.banner.BannerAdEventListener;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.naver.linewebtoon.cn.R;

import adtracking.ProgrammaticAdTracker;
import logging.Logger;

/**
 * 首页banner 广告
 */
public class BannerAdListener implements BannerAdEventListener {
    private final RelativeLayout adContainer;
    private final Runnable closeCallback;
    private final ImageView adImage;
    private IBannerAd bannerAd;
    private final ProgrammaticAdTracker bannerReporter;


    /**
     * Creating the listener already reports a request as sent, so construct one per load only.
     */
    public BannerAdListener(ViewGroup parent, String titleNo, Runnable refreshCallback) {
        closeCallback = refreshCallback;
        adContainer = parent.findViewById(R.id.ms_home_container);
        adImage = parent.findViewById(R.id.ms_home_ad);
        bannerReporter = new ProgrammaticAdTracker(titleNo);
        bannerReporter.reportRequestSent();
    }

    public void runCloseCallback() {
        if (closeCallback != null) {
            closeCallback.run();
        }
    }

    @Override
    public void onAdReady(IBannerAd ad) {
        Logger.log("meishu: onAdReady();");
        // Nothing runs when the container is missing, so no error callback fires in that case
        // either.
        if (ad != null && adContainer != null) {
            this.bannerAd = ad;
            bannerReporter.reportRequestReceived(ad);
            ad.setCloseButtonVisible(false);
            ad.setWidthAndHeight(adContainer.getMeasuredWidth(), adContainer.getMeasuredHeight());

            adContainer.removeAllViews();
            Context context = adContainer.getContext();
            // The ad is shown only in an Activity context; otherwise it is still wired up, but
            // nothing is displayed.
            if (context instanceof Activity) {
                ad.showAd((Activity) context, adContainer);
            }
            ad.setInteractionListener(new InteractionListener() {
                @Override
                public void onAdExposure() {
                    BannerAdListener.this.reportExposure();
                }

                @Override
                public void onAdClicked() {
                    bannerReporter.onAdClick(ad);
                }

                @Override
                public void onAdClosed() {
                    BannerAdListener.this.runCloseCallback();
                }
            });
            hideAdImage(ad);
        }
    }

    private void hideAdImage(IBannerAd badge) {
        this.adImage.setVisibility(View.GONE);
    }

    public void reportExposure() {
        bannerReporter.onAdExposure(bannerAd);

    }


    @Override
    public void onAdError(AdErrorInfo adErrorInfo) {
        // Errors take the same path as a user close, so the refresh callback decides what to do
        // after a failure.
        runCloseCallback();
    }

}
