/*
 * Drives the auto-advance with one Runnable, posted on the view's own message queue, that reposts
 * itself after each move. Every setter and onAttachedToWindow go through schedule, which first
 * removes any pending post, so at most one is ever queued; detaching removes it too. A post needs
 * looping on, an interval above 0 and an attached view.
 */
package com.naver.linewebtoon.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager that, while looping is on, moves to the next page every auto-scroll interval and
 * from the last page back to the first.
 */
public class SmoothScrollViewPager extends ViewPager {

    /** Scroll changes of the pager (the pager's View.OnScrollChangeListener). */
    public interface OnScrollChangeListener extends View.OnScrollChangeListener {
    }

    private long autoScrollInterval;
    private boolean loopEnabled;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (loopEnabled && adapter != null && adapter.getCount() > 1) {
                // The modulo wraps the last page to the first: with 4 pages, item 3 moves to (3 +
                // 1) % 4 = 0, animated.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // It reschedules even when no move was made, as with fewer than two pages, so pages
            // added later start moving at the next tick.
            schedule();
        }
    };

    public SmoothScrollViewPager(Context context) {
        super(context);
    }

    public SmoothScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoScrollInterval(long intervalMillis) {
        autoScrollInterval = intervalMillis;
        schedule();
    }

    public void setLoopEnabled(boolean enabled) {
        loopEnabled = enabled;
        schedule();
    }

    private void schedule() {
        removeCallbacks(nextPage);
        // Before attach nothing is posted. onAttachedToWindow calls schedule again, so setters
        // called earlier take effect then.
        if (loopEnabled && autoScrollInterval > 0 && isAttachedToWindow()) {
            postDelayed(nextPage, autoScrollInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the post keeps ticks from running while detached; a later attach posts afresh.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
