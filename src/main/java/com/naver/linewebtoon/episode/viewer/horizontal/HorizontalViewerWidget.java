/*
 * Filters touch events before ViewPager sees them. Both the intercept and the touch paths ask
 * isSwipeAllowed, and a false answer drops the event, so the pager neither starts nor continues a
 * drag. With a one-way setting, the down position is kept and each move is compared with it.
 */
package com.naver.linewebtoon.episode.viewer.horizontal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The cut viewer's pager: one cut a page; swipes can be limited to one direction (a locked
 * episode may only be left backwards).
 */
public class HorizontalViewerWidget extends ViewPager {

    /**
     * all lets every event through; none blocks every event, taps included.
     */
    private SwipeDirection allowedSwipeDirection = SwipeDirection.all;
    private float initialX;

    public HorizontalViewerWidget(Context context) {
        super(context);
    }

    public HorizontalViewerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        allowedSwipeDirection = direction;
    }

    public SwipeDirection getAllowedSwipeDirection() {
        return allowedSwipeDirection;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    /** A swipe to the left (finger moving left) shows the next page, to the right the previous one. */
    private boolean isSwipeAllowed(MotionEvent event) {
        if (allowedSwipeDirection == SwipeDirection.all) {
            return true;
        }
        if (allowedSwipeDirection == SwipeDirection.none) {
            return false;
        }
        // The down event always passes so the pager can begin tracking; its x is kept for the move
        // checks.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Measured from the down point, not from the last move. With left allowed and a down
            // at 200, a move to 300 gives +100 and is dropped, while a move to 150 gives -50 and
            // passes.
            float diffX = event.getX() - initialX;
            if (diffX > 0 && allowedSwipeDirection == SwipeDirection.left) {
                return false;
            }
            if (diffX < 0 && allowedSwipeDirection == SwipeDirection.right) {
                return false;
            }
        }
        // Up, cancel and other actions always pass, as do moves with no change in x.
        return true;
    }
}
