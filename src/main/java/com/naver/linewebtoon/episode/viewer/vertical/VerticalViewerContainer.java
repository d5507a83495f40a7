/*
 * Watches the touches bound for the list without taking any of them. Every event goes through a
 * tap detector that clicks the container, and, when pulling is on and a listener is set, through
 * trackPull, which finds an upward drag made once the first child can scroll down no further.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds the vertical viewer list. A tap anywhere counts as a click on the container (the viewer
 * toggles its bars); when pulling is enabled, dragging up by a fifth of the height while the list
 * is at its end tells the pull listener (the viewer opens the next episode).
 */
public class VerticalViewerContainer extends FrameLayout {

    private final GestureDetector tapDetector;
    private boolean pullEnabled;
    private PullListener pullListener;
    /**
     * -1 means no pull has started. Otherwise it holds the touch's Y at the first move seen at the
     * list's end.
     */
    private float pullStartY = -1;

    public VerticalViewerContainer(Context context) {
        this(context, null);
    }

    public VerticalViewerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning false keeps the detector from consuming anything. The click itself
                // goes to the container's own click listener.
                performClick();
                return false;
            }
        });
    }

    public void setPullEnabled(boolean pullEnabled) {
        this.pullEnabled = pullEnabled;
    }

    public void setPullListener(PullListener pullListener) {
        this.pullListener = pullListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event is fed to the detector, even when pulling is off, so taps work in both
        // cases.
        tapDetector.onTouchEvent(ev);
        if (pullEnabled && pullListener != null) {
            trackPull(ev);
        }
        // The container never intercepts, so the list keeps getting every touch and scrolls as
        // usual.
        return false;
    }

    private void trackPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // canScrollVertically(1) being true means the list can still scroll down. Any pull
                // in progress is then dropped, and nothing starts without a child.
                if (getChildCount() == 0 || getChildAt(0).canScrollVertically(1)) {
                    pullStartY = -1;
                } else if (pullStartY < 0) {
                    // The first move at the end becomes the start point. Distance is counted from
                    // here, not from where the finger went down.
                    pullStartY = ev.getY();
                } else if (pullStartY - ev.getY() > getHeight() / 5f) {
                    pullStartY = -1;
                    pullListener.onPull();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pullStartY = -1;
                break;
        }
    }
}
