/*
 * Sets one ImagePagerAdapter on the pager when the holder is made. Each bind replaces its URLs
 * with those of the given banners, keeping list order. getCurrentPosition exposes the pager's
 * current page index.
 */
package com.naver.linewebtoon.home.banner;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.home.model.bean.Banner;

import java.util.ArrayList;
import java.util.List;

/** The home page's banner carousel; ExposureTracker reports the page now showing. */
public class BannerViewHolder2 extends BaseViewHolder<List<Banner>> {

    private final ViewPager pager;
    /**
     * Starts without data and gets its URLs only in onBind.
     */
    private final ImagePagerAdapter adapter = new ImagePagerAdapter(null);

    public BannerViewHolder2(int layout, ViewGroup parent) {
        super(layout, parent);
        pager = itemView.findViewById(R.id.banner_pager);
        pager.setAdapter(adapter);
    }

    @Override
    public void onBind(List<Banner> banners) {
        super.onBind(banners);
        List<String> urls = new ArrayList<>();
        // The list must be non-null; FindPageTabFragment only builds a banner row from a non-empty
        // list.
        for (Banner banner : banners) {
            urls.add(banner.getImageUrl());
        }
        adapter.setImageUrls(urls);
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }
}
