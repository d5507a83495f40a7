package com.naver.linewebtoon.gromore.recycler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.meishu.sdk.core.ad.recycler.ExpressMediaListener;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerExpressAd;

import java.util.List;

/**
 * Express (SDK-rendered) GroMore native ad; the SDK supplies its view, and this class places it in
 * the recycler container.
 */
public class GroMExpressAd extends MsCustomRecyclerExpressAd {
    private GMFeedAdLoader adWrapper;
    private GMNativeAd gmNativeAd;

    public GroMExpressAd(GMFeedAdLoader adWrapper, GMNativeAd gmNativeAd) {
        super(adWrapper);
        this.adWrapper = adWrapper;
        this.gmNativeAd = gmNativeAd;
    }

    @Override
    public int getInteractionType() {
        // Interaction types 2 and 3 and any unknown value fall back to 0.
        int type = gmNativeAd.getInteractionType();
        // Only the download interaction type maps to 1
        switch (type) {
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public int getAdPatternType() {
        // Maps the GroMore image mode to the adapter's pattern code: 2 gives 11, 3 gives 12, 4
        // gives 13, 5 and 15 give 2 (video), and anything else gives 12.
        int type = gmNativeAd.getAdImageMode();
        switch (type) {
            case 2:
                return 11;
            case 3:
                return 12;
            case 4:
                return 13;
            case 5:
            case 15:
                return 2;
            default:
                return 12;
        }


    }

    @Override
    public View getAdView() {
        // May be null before rendering finishes; bindAdToView checks for null before attaching it.
        return gmNativeAd.getExpressView();
    }

    @Override
    protected void bindAdToView(Context context, ViewGroup adContainer, List<View> clickViews) {
        // The dislike dialog needs an Activity. It comes from the given context first, then from
        // the container's context, and is skipped when neither is one or when the activity is
        // finishing.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (adContainer.getContext() instanceof Activity) {
            activity = (Activity) adContainer.getContext();
        }
        try {
            if (activity != null && !activity.isFinishing()) {
                if (gmNativeAd != null) {
                    gmNativeAd.setDislikeCallback(activity, new GMDislikeCallback() {
                        @Override
                        public void onSelected(int i, @Nullable String s) {
                            if (adWrapper != null) {
                                // Choosing any dislike option reports the ad as closed so the
                                // adapter can remove it.
                                adWrapper.onExpressAdClosed(GroMExpressAd.this);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRefuse() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adContainer != null && getAdView() != null) {
            // Clearing the container first keeps a recycled container from holding a previous ad's
            // view next to this one.
            adContainer.removeAllViews();
            adContainer.addView(getAdView());
        }

    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public void setExpressMediaListener(ExpressMediaListener mediaListener) {
        if (gmNativeAd != null) {
            // Forwards the SDK's video events to the media listener. Progress updates are not
            // forwarded, and a null listener just drops the events.
            gmNativeAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    if (mediaListener != null) {
                        mediaListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoError(@NonNull AdError adError) {
                    if (mediaListener != null) {
                        mediaListener.onVideoError(adError.code, adError.message);
                    }
                }

                @Override
                public void onVideoCompleted() {
                    if (mediaListener != null) {
                        mediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoPause() {
                    if (mediaListener != null) {
                        mediaListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoResume() {
                    if (mediaListener != null) {
                        mediaListener.onVideoResume();
                    }
                }

                @Override
                public void onProgressUpdate(long l, long l1) {

                }
            });
        }
    }

    @Override
    public void destroy() {

    }

}
