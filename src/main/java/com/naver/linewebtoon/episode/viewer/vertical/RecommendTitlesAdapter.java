/*
 * Feeds a ViewPager the recommendation pages of the effect footer. The page count comes from the
 * fragment's recommendTitles array, and each page view is built by the fragment's
 * createRecommendPage. The adapter itself only adds those views to the pager's container and
 * removes them again.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** One page a recommendation set (subject and its titles) in the effect footer. */
class RecommendTitlesAdapter extends PagerAdapter {

    private final EffectViewerFooterFragment fragment;

    RecommendTitlesAdapter(EffectViewerFooterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null array counts as no pages, so the pager stays empty until the fragment has
        // recommendations.
        return fragment.recommendTitles == null ? 0 : fragment.recommendTitles.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = fragment.createRecommendPage(container, position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the page's key, so a key matches a view
        // only when they are the same object.
        return view == object;
    }
}
