package com.naver.linewebtoon.common.meishu;

import app.home.exposure.WebtoonStatReporter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdEventListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.platform.gdt.recycler.GDTNativeUnifiedAdData;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one ad from the SDK into a feed cell on the comic detail page: a native-express ad goes
 * into the pre-render container, any other ad gets a title, a close button and an image or video
 * bound by this class.
 */
public class DetailFeedRecyclerAdListener implements RecyclerAdEventListener, View.OnClickListener {
    private RecyclerAdData adData;
    private ViewGroup rootView, videoContainer, adContainer, preRenderContainer;
    private ImageView adImageView, soundView, coverView;
    private TextView titleView;
    private ImageView closeView;
    private boolean muted = true;
    private RequestManager urlRequest;
    private boolean renderNotified = true;
    private ScreenStatusReceiver receiver;
    private final Runnable onAdRenderFail;
    private final Runnable onAdClosed;

    /**
     * Clears the cover, video, title and pre-render views first, because the same root view can
     * hold an earlier ad. It then sends a "send" request event as soon as the listener is built.
     */
    public DetailFeedRecyclerAdListener(ViewGroup rootView, ImageView coverView, Runnable onAdRenderFail, Runnable onAdClosed) {
        this.rootView = rootView;
        videoContainer = rootView.findViewById(R.id.ms_video_view);
        adContainer = rootView.findViewById(R.id.ms_ppl_container);
        preRenderContainer = rootView.findViewById(R.id.ms_pre_render_container);
        titleView = rootView.findViewById(R.id.ms_ppl_title);
        closeView = rootView.findViewById(R.id.ms_ppl_close);
        this.coverView = coverView;
        coverView.setImageDrawable(null);
        videoContainer.removeAllViews();
        titleView.setText("");
        preRenderContainer.removeAllViews();
        Object previousReceiver = rootView.getTag(R.id.ms_ppl_container);
        if (previousReceiver instanceof ScreenStatusReceiver) {
            rootView.getContext().unregisterReceiver((ScreenStatusReceiver) previousReceiver);
            rootView.setTag(R.id.ms_ppl_container, null);
        }
        adImageView = rootView.findViewById(R.id.ms_ppl_ad);
        soundView = rootView.findViewById(R.id.ms_ppl_sound);

        soundView.setOnClickListener(this);
        adImageView.setVisibility(View.GONE);
        soundView.setVisibility(View.GONE);
        // Re-arms the one-shot render-failure callback for this new listener.
        renderNotified = true;
        this.onAdRenderFail = onAdRenderFail;
        this.onAdClosed = onAdClosed;
        WebtoonStatReporter.reportProgrammaticAd("ProgrammaticADRequest", "feed", "", "", "send");

    }

    private String getCid(RecyclerAdData adData) {
        return adData != null && adData.getData() != null ? adData.getData().getCid() : "";
    }

    @Override
    public void onAdReady(List<RecyclerAdData> list) {
        // A null or empty list is ignored, so neither callback fires and the cell stays cleared.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        // Only the first ad is used. It is stored in adData before binding because resumeAd,
        // onClick and exposure reporting all read that field.
        RecyclerAdData ad = list.get(0);
        adData = ad;
        logReceive(adData);
        // A native-express ad renders its own layout, so the title, close button, ad badge and
        // custom container are hidden. Only the pre-render container is clickable.
        if (ad != null && ad.isNativeExpress()) {
            preRenderContainer.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            adImageView.setVisibility(View.GONE);
            List<View> clickViews = new ArrayList<>();
            clickViews.add(preRenderContainer);
            ad.bindAdToView(preRenderContainer.getContext(), preRenderContainer, clickViews, new RecylcerAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (ad.getData() != null) {
                        reportClick(ad.getData().getCid());
                    }
                }

                @Override
                public void onAdClosed() {
                    notifyClosed();
                }

                @Override
                public void onAdExposure() {
                    reportExposure();
                }

                @Override
                public void onAdRenderFailed() {
                    notifyAdRenderFail();
                }
            });
        } else if (ad != null) {
            preRenderContainer.setVisibility(View.GONE);
            adImageView.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(ad.getTitle());
            closeView.setVisibility(View.VISIBLE);
            // The close button only runs the onAdClosed callback; this class does not hide the
            // view itself.
            closeView.setOnClickListener(v -> {
                onCloseClicked(v);
            });

            if (!prepareAdIcon(ad)) {
                return;
            }
            final View cover = rootView.findViewById(com.meishu.sdk.R.id.video_cover);
            // pattern type 2 is a video ad
            if (ad.getAdPatternType() == 2) {
                if (cover != null) {
                    cover.setVisibility(View.VISIBLE);
                }
                bindVideoAd(ad);
            } else {
                if (cover != null) {
                    cover.setVisibility(View.GONE);
                }
                bindImageAd(ad);
            }
        }
    }

    /**
     * Loads the first image URL, or the icon URL if that one is empty. Any exception, such as an
     * empty image array, is swallowed, and then the ad is never bound and no failure is reported.
     */
    private void bindImageAd(RecyclerAdData ad) {
        try {
            String url = ad.getImgUrls()[0];
            if (TextUtils.isEmpty(url)) {
                url = ad.getIconUrl();
            }
            urlRequest = Glide.with(coverView);
            urlRequest.load(url).into(coverView);
            Glide.with(coverView).load(url).dontAnimate().into(coverView);
            final List<View> clickViews = new ArrayList<View>();
            clickViews.add(coverView);
            final String finalUrl = url;
            ad.bindAdToView(coverView.getContext(), adContainer, clickViews, new RecylcerAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // For an image ad the click event carries the image URL rather than the cid.
                    reportClick(finalUrl);
                }

                @Override
                public void onAdClosed() {
                    notifyClosed();
                }

                @Override
                public void onAdExposure() {
                    reportExposure();
                }

                @Override
                public void onAdRenderFailed() {
                    notifyAdRenderFail();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The screen receiver is registered before binding, so screen on/off can pause and resume the
     * video. Playback is then resumed right away, because the ad starts muted.
     */
    private void bindVideoAd(RecyclerAdData ad) {
        registerVideoReceiver(rootView.getContext(), ad);
        soundView.setVisibility(View.VISIBLE);
        final List<View> clickViews = new ArrayList<View>();
        clickViews.add(adContainer);
        ad.bindAdToView(coverView.getContext(), adContainer, clickViews, new RecylcerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                reportClick("");
            }

            @Override
            public void onAdClosed() {
                notifyClosed();
            }

            @Override
            public void onAdExposure() {
                reportExposure();
            }

            @Override
            public void onAdRenderFailed() {
                notifyAdRenderFail();
            }
        });
        // The second argument becomes the listener's videoContainer, but only adData is ever read.
        // The listener loops the video by replaying it on completion.
        ad.bindMediaView(videoContainer, new VideoMediaListener(this.adData, adContainer));
        resumeAd();
    }

    /**
     * Shows the GDT badge for GDT ads only. It always returns true, so onAdReady never stops early
     * here.
     */
    private boolean prepareAdIcon(RecyclerAdData ad) {
        if (ad instanceof GDTNativeUnifiedAdData) {
            adImageView.setImageResource(R.drawable.gdt_ppl_ad);
        }
        return true;
    }

    private void logReceive(RecyclerAdData ad) {
        WebtoonStatReporter.reportProgrammaticAd("ProgrammaticADRequest", "feed", "广告", getCid(ad), "receive");

    }

    public void notifyClosed() {
        if (onAdClosed != null) onAdClosed.run();
    }

    /**
     * Runs onAdRenderFail at most once per listener. An SDK error and a bind render failure can
     * both arrive, and only the first one reaches the caller.
     */
    public void notifyAdRenderFail() {
        if (renderNotified) {
            if (onAdRenderFail != null) onAdRenderFail.run();
        }
        renderNotified = false;
    }

    private void reportClick(String url) {
        WebtoonStatReporter.reportProgrammaticAd("ProgrammaticADClick", "feed", "广告", url, "");
    }

    /**
     * The exposure uses the cid of the ad stored in adData, and an empty string if there is none.
     * Failures are only logged, so the ad keeps showing.
     */
    public void reportExposure() {
        try {
            WebtoonStatReporter.reportShowRecommendLocationWithImage(getCid(adData), "漫画详情页", "feed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only GDT video ads are resumed; other ads and image ads are left alone.
     */
    public void resumeAd() {
        if (adData != null && adData.getAdPatternType() == 2) {
            if (adData instanceof GDTNativeUnifiedAdData) {
                ((GDTNativeUnifiedAdData) adData).resume();
            }
        }
    }

    @Override
    public void onAdError(AdErrorInfo adErrorInfo) {
        notifyAdRenderFail();
    }

    /**
     * The sound button toggles mute for video ads only. The local muted flag starts true and must
     * stay in step with the SDK state, so any mute done elsewhere would leave the icon wrong.
     */
    @Override
    public void onClick(View v) {
        if (adData == null) {
            return;
        }
        if (adData.getAdPatternType() == 2) {
            if (muted) {
                adData.unmute();
                muted = false;
                soundView.setImageResource(R.drawable.ms_ppl_sound_on);
            } else {
                adData.mute();
                muted = true;
                soundView.setImageResource(R.drawable.ms_ppl_sound_off);
            }
        }
    }

    private void onCloseClicked(View v) {
        notifyClosed();
    }

    /**
     * Pauses a GDT video when the screen turns off and resumes it when the screen turns on. Ads of
     * other types are ignored.
     */
    public static class ScreenStatusReceiver extends BroadcastReceiver {
        private final RecyclerAdData adData;

        public ScreenStatusReceiver(RecyclerAdData adData) {
            this.adData = adData;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                // 播放视频
                if (this.adData instanceof GDTNativeUnifiedAdData) {
                    ((GDTNativeUnifiedAdData) this.adData).resumeVideo();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                // 暂停视频
                if (this.adData instanceof GDTNativeUnifiedAdData) {
                    ((GDTNativeUnifiedAdData) this.adData).pauseVideo();
                }
            }
        }
    }

    private static class VideoMediaListener implements RecyclerAdMediaListener {
        RecyclerAdData adData;
        ViewGroup videoContainer;

        VideoMediaListener(RecyclerAdData adData, ViewGroup videoContainer) {
            this.adData = adData;
            this.videoContainer = videoContainer;
        }

        @Override
        public void onVideoLoaded() {

        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onVideoCompleted() {
            adData.replay();
        }

        @Override
        public void onVideoError() {

        }
    }


    /**
     * Registers at most one receiver per listener; later calls return early. Registration happens
     * only on API 26 and up, where RECEIVER_NOT_EXPORTED is passed, so on older devices the video
     * does not react to the screen. The receiver is unregistered when a new listener is built for
     * the same root view.
     */
    private void registerVideoReceiver(Context context, RecyclerAdData ad) {
        if (ad == null) {
            return;
        }
        if (receiver != null) {
            return;
        }
        receiver = new ScreenStatusReceiver(ad);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            rootView.setTag(R.id.ms_ppl_container, receiver);
        }

    }
}
