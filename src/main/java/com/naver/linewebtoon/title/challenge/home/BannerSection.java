/*
 * Builds one clickable image view per banner, loads its picture with Glide and forwards taps to
 * the listener; the caller adds the returned view.
 */
package com.naver.linewebtoon.title.challenge.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.challenge.model.ChallengeImageBanner;

/** An image banner of the challenge home; a tap opens its link. */
public class BannerSection {

    private final Activity activity;
    private final ViewGroup container;
    private final ChallengeHomeListener listener;
    private String trackingName;

    public BannerSection(Activity activity, ViewGroup container, ChallengeHomeListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    public void setTrackingName(String trackingName) {
        this.trackingName = trackingName;
    }

    public View createView(final ChallengeImageBanner banner) {
        // A null banner returns null, so the caller can skip it.
        if (banner == null) {
            return null;
        }
        // Inflating against the container gives the view its layout parameters without attaching
        // it.
        ImageView view = (ImageView) LayoutInflater.from(activity).inflate(R.layout.challenge_title_banner, container, false);
        Glide.with(activity).load(banner.getImageUrl()).into(view);
        // applyParams is always true here. The action bar shows unless the banner is full screen,
        // so isFullScreen true passes withActionBar false.
        view.setOnClickListener(v -> listener.onWebUrlClick(banner.getLinkUrl(), true, !banner.isFullScreen()));
        return view;
    }
}
