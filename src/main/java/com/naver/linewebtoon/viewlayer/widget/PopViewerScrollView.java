/*
 * Wraps ScrollView so that a listener gets the new vertical scroll position on every change and
 * touch scrolling can be switched off. The header height and the scroll animator are only held
 * here for the page that sets them, and reset jumps straight to the top.
 */
package com.naver.linewebtoon.viewlayer.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The scroll view of a page that pops up over the viewer: a header of getHeaderHeight() over the
 * content; it reports how far it has been scrolled, and scrolls only while enabled.
 */
public class PopViewerScrollView extends ScrollView {

    public interface OnScrollListener {
        /**
         * Gets the new top scroll position in pixels.
         */
        void onScroll2(int scrollValue);
    }

    private OnScrollListener onScrollListener;
    private boolean scrollEnabled = true;
    private int headerHeight;
    private ValueAnimator scrollAnimator;

    public PopViewerScrollView(Context context) {
        super(context);
    }

    public PopViewerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setHeaderHeight(int height) {
        headerHeight = height;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    /** Sets the animator that runs the page's scrolling; null stops and drops the running one. */
    public void setScrollAnimator(ValueAnimator animator) {
        // Any earlier animator is cancelled before it is replaced, whatever the new value is.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        scrollAnimator = animator;
    }

    /** Back to the top, with the header shown. */
    public void reset() {
        scrollTo(0, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new top is passed on; the horizontal and old values are dropped.
            onScrollListener.onScroll2(t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, touches are neither intercepted nor handled, so a drag doesn't scroll;
        // scrollTo, as in reset, still moves the view.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
