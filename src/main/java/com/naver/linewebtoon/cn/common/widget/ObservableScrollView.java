/*
 * Starts a polling loop on each touch release or cancel. settleCheck compares the scroll offset
 * with the one read 100 ms earlier and posts itself again while they differ. When two reads match,
 * onScrollEnd fires with the final offset. lastY is the state shared by onTouchEvent and the
 * runnable, and -1 means no check is pending.
 */
package com.naver.linewebtoon.cn.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener of each scroll and, once the finger is lifted and the
 * scrolling has settled, where it stopped.
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(int x, int y);

        void onScrollEnd(int scrollY);
    }

    private static final long SETTLE_DELAY = 100;

    private ScrollListener scrollListener;
    private int lastY = -1;

    private final Runnable settleCheck = new Runnable() {
        @Override
        public void run() {
            // Example: released at 400, the fling reaches 900 by the first check, so lastY becomes
            // 900. It is still 900 at the next check, so onScrollEnd(900) fires about 200 ms after
            // release.
            if (getScrollY() == lastY) {
                lastY = -1;
                if (scrollListener != null) {
                    scrollListener.onScrollEnd(getScrollY());
                }
            } else {
                lastY = getScrollY();
                postDelayed(this, SETTLE_DELAY);
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Drops any pending check first, so repeated releases never run two loops at once.
            removeCallbacks(settleCheck);
            lastY = getScrollY();
            postDelayed(settleCheck, SETTLE_DELAY);
        }
        // The event still goes to ScrollView, so scrolling and flinging behave as usual.
        return super.onTouchEvent(ev);
    }
}
