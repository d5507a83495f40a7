/*
 * Attached to one daily page's RecyclerView with that page's index and adapter. When a scroll
 * settles it stores the first visible item and that item's top offset in ScrollPositionCache under
 * weekdayPosition, then reports newly visible titles to WebtoonStatReporter. trackedTitles holds
 * the title numbers already reported, so each title is reported once until resetTracking clears
 * the set.
 */
package com.naver.linewebtoon.title.daily;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ImageUrlUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.home.exposure.WebtoonStatReporter;

/**
 * Scroll listener of one daily page: keeps the page's scroll position in ScrollPositionCache and
 * reports each title once when it comes into view (until resetTracking).
 */
public class UpdateListScrollListener extends RecyclerView.OnScrollListener {

    private final int weekdayPosition;
    private final DailyFragmentAdapter adapter;
    private final boolean isNewProduct;
    private final boolean isComplete;
    private final Set<Integer> trackedTitles = new HashSet<>();

    public UpdateListScrollListener(int weekdayPosition, DailyFragmentAdapter adapter, boolean isNewProduct, boolean isComplete) {
        this.weekdayPosition = weekdayPosition;
        this.adapter = adapter;
        this.isNewProduct = isNewProduct;
        this.isComplete = isComplete;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only a settled list is recorded; the other scroll states would save and report positions
        // mid-fling.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(first);
        // With no visible item, findFirstVisibleItemPosition gives NO_POSITION, no view is found
        // and the offset falls back to 0.
        ScrollPositionCache.save(weekdayPosition, first, firstView == null ? 0 : firstView.getTop());
        trackVisibleItems(recyclerView);
    }

    /** Reports the titles now on screen that were not reported since the last reset. */
    public void trackVisibleItems(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        List<CardHomeEpisode> episodes = adapter.getEpisodes();
        // Example: with items 0 to 4 on screen and five episodes, i runs 1 to 4 and reports
        // episodes 0 to 3 at positions 1 to 4; with three episodes it stops at i = 3. With nothing
        // visible the last position is NO_POSITION, so the loop runs zero times.
        ForwardType type = ForwardType.UPDATE_CURRENT_ITEM;
        // Item 0 is the banner header, so item i shows episode i - 1.
        for (int i = Math.max(1, layoutManager.findFirstVisibleItemPosition()); i <= layoutManager.findLastVisibleItemPosition() && i <= episodes.size(); i++) {
            CardHomeEpisode episode = episodes.get(i - 1);
            // Set.add returns false for a title already reported, so a title number shown in two
            // rows is also reported once.
            if (trackedTitles.add(episode.getTitleNo())) {
                WebtoonStatReporter.reportShowRecommendLocationJson(type.getForwardPage(), type.getGetForwardModule(), i,
                        episode.getTitleNo(), ImageUrlUtils.getFullUrl(episode.getThumbnailMobile()));
            }
        }
    }

    public void resetTracking() {
        // Clearing lets every title be reported again on the next idle scroll or trackVisibleItems
        // call.
        trackedTitles.clear();
    }
}
