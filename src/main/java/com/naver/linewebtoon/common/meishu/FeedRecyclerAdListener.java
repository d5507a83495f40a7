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
 * Same binding flow as the detail-page listener, but used for the discover recommendation feed.
 * Here the receive event is not reported, and exposures carry that page's label.
 */
public class FeedRecyclerAdListener implements RecyclerAdEventListener, View.OnClickListener {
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
     * Resets any earlier ad content in the reused root view, then records a "send" request event.
     */
    public FeedRecyclerAdListener(ViewGroup rootView, ImageView coverView, Runnable onAdRenderFail, Runnable onAdClosed) {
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
        // A null or empty result leaves the cell cleared and calls neither callback.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        // Only the first ad is shown. adData is set before binding because resume, the mute toggle
        // and exposure all read it.
        RecyclerAdData ad = list.get(0);
        adData = ad;
        logReceive(adData);
        // A native-express ad draws itself inside the pre-render container, so the custom title,
        // close button, badge and container are hidden.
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
     * Falls back to the icon when the first image URL is empty. Exceptions, such as a missing
     * image array, are swallowed silently and leave the ad unbound.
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
     * Hooks screen on/off to pause and resume the video, shows the sound toggle, binds clicks on
     * the whole container, then resumes playback.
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
        // The media listener replays the video when it ends, so it loops for as long as it is
        // shown.
        ad.bindMediaView(videoContainer, new VideoMediaListener(this.adData, adContainer));
        resumeAd();
    }

    private boolean prepareAdIcon(RecyclerAdData ad) {
        if (ad instanceof GDTNativeUnifiedAdData) {
            adImageView.setImageResource(R.drawable.gdt_ppl_ad);
        }
        return true;
    }

    /**
     * Left empty in this feed, so no "receive" event is sent here.
     */
    private void logReceive(RecyclerAdData ad) {

    }

    public void notifyClosed() {
        if (onAdClosed != null) onAdClosed.run();
    }

    /**
     * The failure callback fires once at most, even if onAdError and onAdRenderFailed both arrive.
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
     * The exposure is reported with the cid, or "" when there is no ad data. Reporting errors are
     * printed and do not affect the ad.
     */
    public void reportExposure() {
        try {
            WebtoonStatReporter.reportShowRecommendLocationWithImage(getCid(adData), "发现_推荐", "feed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
     * Toggles sound only for video ads, and flips the icon to match the muted flag, which starts
     * true.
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
     * Reacts only to screen on/off and only for GDT ads, resuming or pausing the video.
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
     * Does nothing for a null ad or when a receiver already exists. It registers only on API 26
     * and up, with the non-exported flag; a new listener built for the same root view unregisters
     * it.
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
