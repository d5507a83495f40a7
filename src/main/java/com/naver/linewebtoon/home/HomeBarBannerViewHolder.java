package com.naver.linewebtoon.home;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.view.AdLoaderFactory;

import com.kwad.sdk.R;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.naver.linewebtoon.base.BaseViewHolder;

import logging.Logger;

/**
 * A home list row that hosts one banner ad; the bound Integer is the row's banner slot, which
 * selects the ad id.
 */
public class HomeBarBannerViewHolder extends BaseViewHolder<Integer> {
    public ImageView bannerImage;
    public ConstraintLayout bannerContainer;
    private int position;
    private BannerAdLoader bannerAdLoader;
    private OnBannerFailedListener failListener;

    public HomeBarBannerViewHolder(@LayoutRes int layoutRes, @NonNull ViewGroup parent) {
        super(layoutRes, parent);
        bannerImage = itemView.findViewById(R.id.image);
        bannerContainer = itemView.findViewById(com.naver.linewebtoon.cn.R.id.image_parent);
    }

    @Override
    public void onBind(Integer position) {
        Logger.log("meishu: HomeBarBannerViewHolder: " + "onBind()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> position = " + position);
        this.position = position;
        // Holds one loader per holder: later binds, even for another position, keep the first ad
        // until releaseLoader clears it.
        if (bannerAdLoader != null) {
            Logger.log("robin: bannerAdLoad != null return. position = " + position);
            return;
        }
        String sType = "release";
        int homeBannerId = sType.equals("release") ? com.naver.linewebtoon.cn.R.array.mei_shu_home_banner
                : com.naver.linewebtoon.cn.R.array.mei_shu_test_home_banner;
        Logger.log("robin: " + "showHomeBanner position = " + position);
        try {
            Activity activity = ((Activity) bannerContainer.getContext());
            bannerAdLoader = AdLoaderFactory.loadBannerAd(activity,
                    bannerContainer,
                    bannerContainer.getContext().getResources().getStringArray(homeBannerId)[position],
                    () -> {
                        onAdFailed();
                    },
                    "barbanner_" + (position + 1));
        } catch (Exception ignore) {
            try {
                if (failListener != null) {
                    failListener.onFailed(getAdapterPosition());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Releases the loader before reporting, so the next bind can load again; with no listener set
     * the loader is kept.
     */
    private void onAdFailed() {
        try {
            if (failListener != null) {
                releaseLoader();
                failListener.onFailed(getAdapterPosition());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Safe to call more than once; the null check makes repeated calls do nothing.
     */
    public void releaseLoader() {
        if (bannerAdLoader != null) {
            Logger.log("robin: " + "release bannerAdLoader(): position = " + position + ";loader = " + bannerAdLoader);
            bannerAdLoader.destroy();
            bannerAdLoader = null;
        }
    }

    /**
     * Returns the last bound position instead of the base class data.
     */
    @Override
    public Integer getData() {
        return position;
    }

    public void setFailListener(OnBannerFailedListener failListener) {
        this.failListener = failListener;
    }

    public interface OnBannerFailedListener {
        void onFailed(int position);
    }
}
