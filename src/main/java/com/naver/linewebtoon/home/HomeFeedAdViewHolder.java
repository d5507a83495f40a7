package com.naver.linewebtoon.home;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.view.AdLoaderFactory;

import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.meishu.FeedRecyclerAdListener;
import com.naver.linewebtoon.common.widget.RatioImageView;

import logging.Logger;

/**
 * A home list row that hosts one feed ad loaded into adContainer; close and refresh are passed on
 * to the listener with the adapter position.
 */
public class HomeFeedAdViewHolder extends BaseViewHolder<Integer> {
    public ConstraintLayout adContainer;
    public RatioImageView adImage;
    private RecyclerMixAdLoader adLoader;
    private FeedAdListener adListener;

    public HomeFeedAdViewHolder(@LayoutRes int layoutRes, @NonNull ViewGroup parent) {
        super(layoutRes, parent);
        adContainer = itemView.findViewById(R.id.ppl_vertical);
        adImage = itemView.findViewById(R.id.ppl_image);
    }

    @Override
    public void onBind(Integer position) {
        Logger.log("meishu: HomeFeedAdViewHolder: " + "onBind()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> position = " + position);
        // Once a loader exists, rebinding does nothing; destroyAd must be called before a new ad
        // can load.
        if (adLoader != null) {
            return;
        }
        Logger.log("meishu: " + "homeFeedAdViewHolder position = " + position);
        String sType = "release";
        int homeFeedId = sType.equals("release") ? R.string.mei_shu_feed_position : R.string.mei_shu_feed_test_position;
        try {
            adLoader = AdLoaderFactory.loadFeedAd(((Activity) adContainer.getContext()), adContainer, adImage, adContainer.getContext().getResources().getString(homeFeedId),
                    new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) {
                                // The adapter position is read when the callback fires, so it
                                // reflects moves since the bind.
                                adListener.onAdClose(getAdapterPosition());
                            }
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) {
                                adListener.onAdRefresh(getAdapterPosition());
                            }
                        }
                    });
        } catch (Exception ignore) {
            try {
                if (adListener != null) {
                    adListener.onAdClose(getAdapterPosition());
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void destroyAd() {
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }
    }

    /**
     * Resumes the current ad through its listener; with no loader, or a listener of another type,
     * the exception is printed and nothing else happens.
     */
    public void refreshAd() {
        try {
            ((FeedRecyclerAdListener) (adLoader.getLoaderListener())).resumeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setAdListener(FeedAdListener adListener) {
        this.adListener = adListener;
    }

    public interface FeedAdListener {
        void onAdRefresh(int position);

        void onAdClose(int position);
    }
}
