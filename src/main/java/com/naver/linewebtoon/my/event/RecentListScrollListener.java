package com.naver.linewebtoon.my.event;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.adapter.GuessULikeAdapter;

/**
 * Reports exposure of the guess-you-like block when a scroll comes to rest with it among the
 * laid-out children, and resets that exposure once it has scrolled out of the attached views.
 */
public class RecentListScrollListener extends RecyclerView.OnScrollListener {

    private View guessULikeRoot;

    /**
     * Only attached children are scanned, so a block recycled off screen counts as not found. The
     * last seen root is kept so it can still be reset after it leaves.
     */
    public void checkGuessULike(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (null == layoutManager) {
            return;
        }
        int childCount = layoutManager.getChildCount();
        if (childCount <= 0) {
            return;
        }
        boolean found = false;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child.getId() == R.id.guess_u_like_root) {
                guessULikeRoot = child;
                found = true;
                reportGuessULikeExposure(child);
                break;
            }
        }
        // Reset happens on every idle check where the block is absent, not only on the first check
        // after it disappears.
        if (!found && guessULikeRoot != null) {
            resetGuessULikeExposure(guessULikeRoot);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (null == layoutManager) {
            return;
        }
        switch (newState) {
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                handleScrollIdle(recyclerView);
                break;
        }
    }

    private void handleScrollIdle(RecyclerView recyclerView) {
        checkGuessULike(recyclerView);
    }

    /**
     * Any failure is swallowed, including a missing pager, a null adapter or an adapter of another
     * type, so a layout change here fails silently.
     */
    private void reportGuessULikeExposure(View guessULike) {
        try {
            ViewPager guessViewPager = guessULike.findViewById(R.id.guess_u_like_title_viewpager);
            GuessULikeAdapter adapter = (GuessULikeAdapter) guessViewPager.getAdapter();
            adapter.reportExposure(guessViewPager.getCurrentItem());
        } catch (Exception ignore) {
        }
    }

    private void resetGuessULikeExposure(View guessULike) {
        try {
            ViewPager guessViewPager = guessULike.findViewById(R.id.guess_u_like_title_viewpager);
            GuessULikeAdapter adapter = (GuessULikeAdapter) guessViewPager.getAdapter();
            adapter.resetExposure();
        } catch (Exception ignore) {
        }
    }
}
