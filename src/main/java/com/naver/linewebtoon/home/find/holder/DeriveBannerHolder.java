/*
 * Shows a list of BannerItem in a ViewPager through ImagePagerAdapter. bind turns the items into
 * their image URLs in the same order, so a tapped page's position indexes bannerList directly. The
 * getters expose the bound menu, the items and the page now shown.
 */
package com.naver.linewebtoon.home.find.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.home.banner.ImagePagerAdapter;
import com.naver.linewebtoon.home.find.model.bean.BannerItem;
import com.naver.linewebtoon.home.model.bean.HomeMenu;

import java.util.ArrayList;
import java.util.List;

/** The banner carousel at the top of a home menu's page; a tap opens the linked title. */
public class DeriveBannerHolder extends RecyclerView.ViewHolder {

    private final ViewPager pager;
    private final ImagePagerAdapter adapter;
    private ArrayList<BannerItem> bannerList;
    private HomeMenu menu;

    public DeriveBannerHolder(View view) {
        super(view);
        pager = view.findViewById(R.id.banner_pager);
        // The listener reads bannerList at tap time, so it always uses the items of the latest
        // bind.
        adapter = new ImagePagerAdapter(position -> {
            BannerItem item = bannerList.get(position);
            // A link title number of 0 opens nothing; any other value launches
            // EpisodeDetailActivity with it.
            if (item.getLinkTitleNo() != 0) {
                EpisodeDetailActivity.Companion.launch(itemView.getContext(), item.getLinkTitleNo());
            }
        });
        pager.setAdapter(adapter);
    }

    public void bind(ArrayList<BannerItem> banners, HomeMenu menu) {
        this.bannerList = banners;
        this.menu = menu;
        List<String> urls = new ArrayList<>();
        for (BannerItem item : banners) {
            urls.add(item.getImageUrl());
        }
        adapter.setImageUrls(urls);
    }

    public HomeMenu getMenu() {
        return menu;
    }

    public ArrayList<BannerItem> getBannerList() {
        return bannerList;
    }

    /**
     * Index into getBannerList() of the page currently shown.
     */
    public int getCurrentIndex() {
        return pager.getCurrentItem();
    }
}
