package com.naver.linewebtoon.cn.episode.viewer.effect.callback;

import app.home.exposure.WebtoonStatReporter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.ViewerRecommendAdapter;
import com.naver.linewebtoon.cn.episode.viewer.widget.CustomBaseViewer;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.my.model.bean.GuessULikeBean;

import display.DensityUtils;

import screen.ScreenUtils;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Reports exposure of items in the nested recommend list. An item is reported once each time it
 * enters view, not on every idle scroll.
 */
public class EffectViewBottomRecommendListener extends CustomBaseViewer.OnScrollListener {

    /**
     * Kept so that a second attach removes the earlier listener rather than stacking duplicates.
     */
    RecyclerView.OnScrollListener recommendScrollListener;
    /**
     * Reused buffer for getLocationOnScreen, so each child check allocates nothing.
     */
    private final int[] location = new int[2];
    private final int statusBarHeight = ScreenUtils.getStatusBarHeight();
    private final int visibleBottomLimit =
            DensityUtils.getScreenHeight(LineWebtoonApplication.getContext()) + statusBarHeight;
    private final int screenWidth = DensityUtils.getScreenWidth(LineWebtoonApplication.getContext());
    /**
     * Positions already reported during the current stretch of visibility. Only items missing from
     * it are reported again.
     */
    private final Set<Integer> shownPositions = new HashSet<>();
    /**
     * Positions that pass the visibility test in the current pass. They become shownPositions
     * afterwards, so items that left view can be reported on return.
     */
    private final Set<Integer> visiblePositions = new HashSet<>();

    private void attachScrollListener(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        recyclerView.removeOnScrollListener(recommendScrollListener);
        recyclerView.addOnScrollListener(
                recommendScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NotNull RecyclerView recyclerView,
                            int newState) {
                        // The visible set is rebuilt before it replaces the shown set. Reversing
                        // that order would make every item look already reported.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            visiblePositions.clear();
                            collectVisibleItems(recyclerView);
                            shownPositions.clear();
                            shownPositions.addAll(visiblePositions);
                        } else if (newState == 999) {
                            shownPositions.clear();
                            visiblePositions.clear();
                            collectVisibleItems(recyclerView);
                            shownPositions.clear();
                            shownPositions.addAll(visiblePositions);
                        }
                    }
                });
    }

    private void reportItemExposure(RecyclerView recyclerView,
            int position) {
        GuessULikeBean recommendItem = null;
        ForwardType location = null;
        if (recyclerView.getAdapter() instanceof ViewerRecommendAdapter) {
            recommendItem = ((ViewerRecommendAdapter) recyclerView.getAdapter()).getRecommendItem(
                    position);
            location = ForwardType.VIEWER_BOTTOM_NO_END;
        }
        // Covers both an adapter of another type and an empty slot. With location still null in
        // that case, it must return before location is used.
        if (recommendItem == null) {
            return;
        }
        WebtoonStatReporter.reportShowRecommendLocationFull(location.getForwardPage(),
                location.getGetForwardModule(), position, recommendItem.getTitleNo(),
                ImageUrlUtils.toImageUrl(recommendItem.getThumbnail()), recommendItem.getTraceId(),
                recommendItem.getTraceInfo());
    }

    private void collectVisibleItems(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        if (visibleItemCount <= 0) {
            return;
        }

        for (int j = 0; j < visibleItemCount; ++j) {
            View child = layoutManager.getChildAt(j);
            if (child == null) {
                continue;
            }

            int position = recyclerView.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            int height = child.getHeight();
            int width = child.getWidth();
            child.getLocationOnScreen(location);
            int childTop = location[1];
            int childLeft = location[0];
            // Example: limit 2000, top 1900, height 300 gives min(2200, 2000) - 1900 = 100
            // visible. A negative top yields only the part below 0, so an item cut at the top of
            // the screen counts by its visible part.
            int visibleHeight = childTop >= 0
                    ? Math.min(childTop + height, visibleBottomLimit) - childTop
                    : Math.min(childTop + height, visibleBottomLimit);
            // At least 80% of the height must be visible, for example 240 of 300 px.
            boolean hasTop = visibleHeight >= height * 0.8;

            double minVisibleWidth = width * 0.8;
            // Both the right edge room and the part left of the screen must cover 80% of the
            // width. This excludes items scrolled half off either side.
            boolean horizontalVisible = screenWidth - childLeft >= minVisibleWidth
                    && childLeft + width >= minVisibleWidth;

            if (hasTop && horizontalVisible) {
                visiblePositions.add(position);
                if (!shownPositions.contains(position)) {
                    reportItemExposure(recyclerView, position);
                }
            }
        }
    }

    public void checkRecommendVisibility(LinearLayoutManager layoutManager) {
        if (layoutManager == null) {
            return;
        }

        int first = layoutManager.findFirstVisibleItemPosition();
        if (first < 0) {
            return;
        }

        // Only visible items are recorded. If no recommend row is found, the shown set is emptied,
        // so the next appearance reports again.
        visiblePositions.clear();
        int last = layoutManager.findLastVisibleItemPosition();

        for (int i = first; i <= last; ++i) {
            View itemView = layoutManager.findViewByPosition(i);
            if (itemView == null) {
                continue;
            }

            // 38 is the view type of the recommend row. Only the first such row is handled, then
            // the loop stops.
            if (layoutManager.getItemViewType(itemView) == 38) {
                try {
                    RecyclerView rv = itemView.findViewById(
                            R.id.viewer_recommend_recyclerview);
                    collectVisibleItems(rv);
                    attachScrollListener(rv);
                    break;
                } catch (Exception ignored) {
                }
            }
        }

        // Runs even when no row was found, which resets the shown history.
        shownPositions.clear();
        shownPositions.addAll(visiblePositions);
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The cast assumes the outer viewer uses a LinearLayoutManager. Any other manager
            // throws here.
            checkRecommendVisibility((LinearLayoutManager) layoutManager);
        }
    }

}
