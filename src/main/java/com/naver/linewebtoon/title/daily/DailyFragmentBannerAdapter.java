package com.naver.linewebtoon.title.daily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.model.UpdateBanner;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.util.ListUtils;

import app.home.exposure.WebtoonStatReporter;
import app.forward.BannerForwards;
import app.session.AppPreferences;
import transform.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 顶部Banner适配器
 */
public class DailyFragmentBannerAdapter extends PagerAdapter {
    private List<UpdateBanner> banners = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private RequestManager glideRequestManager;

    /**
     * Positions whose exposure is not reported. It is filled with every position, so nothing is
     * reported until clearShownPositions empties it. With no banners it stays null.
     */
    private Set<Integer> shownPositions;

    DailyFragmentBannerAdapter(List<UpdateBanner> banners, LayoutInflater inflater,
                               RequestManager glideRequestManager, Context context) {
        this.inflater = inflater;
        this.glideRequestManager = glideRequestManager;
        this.context = context;
        if (!ListUtils.isEmpty(banners)) {
            this.banners.addAll(banners);
            shownPositions = new HashSet<>(banners.size());
            for (int i = 0; i < banners.size(); i++) {
                shownPositions.add(i);
            }
        }
    }


    private void onBannerClick(UpdateBanner banner, int position, View view) {
        trackBannerClick(banner, context);
        String cover = ImageUrlUtils.getFullUrl(banner.getImageUrl());
        ForwardType type = ForwardType.UPDATE_CURRENT_BANNER;
        // The click report uses a 1-based position, while the exposure report uses a 0-based one.
        WebtoonStatReporter.reportClickRecommendLocationIfValid(type.getForwardPage(), type.getGetForwardModule(), position + 1, "", banner.getLinkTitleNo() + "", cover);
    }

    /**
     * Clearing lets the next instantiateItem of each page report its exposure once more.
     */
    void clearShownPositions() {
        if (shownPositions != null) {
            shownPositions.clear();
        }
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, final int position) {
        // Inflated without a parent; the view is added to the container just below.
        View view = inflater.inflate(R.layout.title_list_banner, null);

        ImageView titleDailyBanner = view.findViewById(R.id.title_daily_banner);
        if (!ListUtils.isEmpty(banners)) {
            final UpdateBanner banner = banners.get(position);
            if (banner != null) {
                String imageBaseUrl = AppPreferences.getInstance().getImageServer();
                glideRequestManager.load(imageBaseUrl + banner.getImageUrl())
                        .transform(new CenterCrop(), new RoundedCornersTransform(context, 4))
                        .into(titleDailyBanner);

                titleDailyBanner.setOnClickListener(view1 -> onBannerClick(banner, position, view1));

                // Each position is reported at most once until the set is cleared again.
                if (!shownPositions.contains(position)) {
                    shownPositions.add(position);
                    ForwardType type = ForwardType.UPDATE_CURRENT_BANNER;
                    WebtoonStatReporter.reportShowRecommendLocationBasic(type.getForwardPage(), type.getGetForwardModule(), position, banner.getLinkTitleNo(), ImageUrlUtils.getFullUrl(banner.getImageUrl()));
                }
            }
        }

        container.addView(view);

        return view;
    }

    private void trackBannerClick(UpdateBanner banner, Context context) {
        BannerForwards.forUpdateBanner(banner, context).dispatch();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object o) {
        // instantiateItem returns the page view itself as its key.
        return view == o;
    }
}
