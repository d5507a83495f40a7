/*
 * Watches every touch and then passes it unchanged to the base scroll view, so the base scrolling
 * still works. A gesture that moves past the system touch slop from its down point is reported
 * once as a drag. One that ends without doing so is reported as a tap. Every scroll change is
 * passed on as the new vertical offset. Both listeners are optional and may stay null.
 */
package com.naver.linewebtoon.episode.viewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.renravik.webtoon.lib.EffectScrollView;

/**
 * The effect viewer's scroll view: tells a tap (touch without moving) apart from a drag, and
 * reports each scroll position.
 */
public class EffectTouchScrollView extends EffectScrollView {

    public interface TouchMoveListener {
        void onTouched();

        void onTouchDrag();
    }

    public interface TouchScrollListener {
        void onScroll(int scrollY);
    }

    private TouchMoveListener touchMoveListener;
    private TouchScrollListener touchScrollListener;
    /**
     * Device-scaled slop in pixels from ViewConfiguration; movement at or below it on both axes
     * still counts as a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Reset on every down; once true, further moves report nothing and the release is not a tap.
     */
    private boolean dragging;

    public EffectTouchScrollView(Context context) {
        this(context, null);
    }

    public EffectTouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTouchMoveListener(TouchMoveListener listener) {
        this.touchMoveListener = listener;
    }

    public void setTouchScrollListener(TouchScrollListener listener) {
        this.touchScrollListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each axis is tested on its own. With a slop of 16, moving 10 px across and 12 px
                // down stays a tap, while 17 px on one axis alone becomes a drag.
                if (!dragging && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    dragging = true;
                    if (touchMoveListener != null) {
                        touchMoveListener.onTouchDrag();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_CANCEL falls to the default branch, so a cancelled gesture reports
                // neither a tap nor a drag.
                if (!dragging && touchMoveListener != null) {
                    touchMoveListener.onTouched();
                }
                break;
            default:
                break;
        }
        // Every event is forwarded and the base result returned, so the listeners never consume
        // touches.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (touchScrollListener != null) {
            // Only the new vertical offset is passed on; the horizontal offset and the old values
            // are dropped.
            touchScrollListener.onScroll(y);
        }
    }
}
