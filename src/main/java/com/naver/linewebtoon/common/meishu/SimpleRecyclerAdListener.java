/*
 * Receives the ad SDK's callbacks for one end-of-episode ad slot and binds the first returned ad
 * into the given row. When there is no ad, an error, a close or a render failure, the row is
 * hidden. Request and click events are reported with the episode's title number. The owning screen
 * must call resume and release along its own lifecycle; release frees the bound ad.
 */
package com.naver.linewebtoon.common.meishu;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdEventListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.platform.gdt.recycler.GDTNativeUnifiedAdData;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import java.util.ArrayList;
import java.util.List;

import app.home.exposure.WebtoonStatReporter;

/**
 * Binds one feed ad into the viewer's ad row (ppl_vertical) at the end of an episode; with no ad
 * the row is hidden so the rest of the episode end shows without a gap.
 */
public class SimpleRecyclerAdListener implements RecyclerAdEventListener {
    private final ViewGroup rootView;
    private final ImageView coverView;
    private final EpisodeViewerData item;
    /**
     * Null until an ad arrives, and null again after release.
     */
    private RecyclerAdData adData;

    public SimpleRecyclerAdListener(ViewGroup rootView, ImageView coverView, EpisodeViewerData item) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.item = item;
        // Clears the image first so a reused view does not show an earlier ad while this one
        // loads.
        coverView.setImageDrawable(null);
        // A request event is reported as soon as the listener is built, whether or not an ad comes
        // back.
        WebtoonStatReporter.reportProgrammaticAd("ProgrammaticADRequest", "viewer", "", String.valueOf(item.getTitleNo()), "send");
    }

    @Override
    public void onAdReady(List<RecyclerAdData> list) {
        // An empty or null list hides the row. Any ad bound before stays in adData until release.
        if (ListUtils.isEmpty(list)) {
            hideAd();
            return;
        }
        // Only the first ad is used; any others in the list are ignored.
        adData = list.get(0);
        rootView.setVisibility(View.VISIBLE);
        // Uses the first image URL, or the icon URL when there are no images or the first one is
        // empty. The result can still be null, and then Glide loads nothing.
        String url = adData.getImgUrls() != null && adData.getImgUrls().length > 0 ? adData.getImgUrls()[0] : null;
        if (TextUtils.isEmpty(url)) {
            url = adData.getIconUrl();
        }
        // dontAnimate stops a cross-fade, so the image appears as soon as it is decoded.
        Glide.with(coverView).load(url).dontAnimate().into(coverView);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(coverView);
        // The cover image is the only registered click view, so taps elsewhere in the row are not
        // routed to the ad.
        adData.bindAdToView(coverView.getContext(), rootView, clickViews, new RecylcerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                // Only clicks are reported from here; exposure is left empty.
                WebtoonStatReporter.reportProgrammaticAd("ProgrammaticADClick", "viewer", "广告", String.valueOf(item.getTitleNo()), "");
            }

            @Override
            public void onAdClosed() {
                hideAd();
            }

            @Override
            public void onAdExposure() {
            }

            @Override
            public void onAdRenderFailed() {
                // A render failure hides the row the same way onAdClosed does.
                hideAd();
            }
        });
    }

    @Override
    public void onAdError(AdErrorInfo adErrorInfo) {
        hideAd();
    }

    private void hideAd() {
        rootView.setVisibility(View.GONE);
    }

    public void resume() {
        // Only that SDK ad type has a resume call; for other types, or after release, this does
        // nothing.
        if (adData instanceof GDTNativeUnifiedAdData) {
            ((GDTNativeUnifiedAdData) adData).resume();
        }
    }

    public void release() {
        // Destroys the ad once, then nulls the field, so a second release or a later resume does
        // nothing.
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
    }
}
