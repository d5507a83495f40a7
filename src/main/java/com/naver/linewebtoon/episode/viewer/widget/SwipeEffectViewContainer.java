/*
 * Lets the container take over an upward drag made while the scroll child is at its bottom.
 * onInterceptTouchEvent decides when to claim the gesture, and onTouchEvent turns the pulled
 * distance into progress, reporting on each move and deciding on release. downY and pulling are
 * shared by both methods and reset. A downY of -1 means no down has been recorded. Pulling only
 * works after setPullEnabled(true) and with a listener set.
 */
package com.naver.linewebtoon.episode.viewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.naver.linewebtoon.R;
import com.renravik.webtoon.lib.EffectViewContainer;

/**
 * The effect viewer's container with pull-to-next: at the end of the episode, dragging up pulls;
 * released past the threshold it asks for the next episode, otherwise the pull is cancelled.
 */
public class SwipeEffectViewContainer extends EffectViewContainer {

    public interface onSwipeUpListener {
        /** Pull progress, 0 to 1 (1: releasing goes to the next episode). */
        void onNextPull(float progress);

        void onNextAction();

        void onCancelled();
    }

    private boolean pullEnabled;
    private onSwipeUpListener swipeUpListener;
    /**
     * 80 dp in pixels; at density 2 this is 160 px.
     */
    private final float pullThreshold;
    /**
     * The downY >= 0 test in onInterceptTouchEvent refuses to start a pull while this is -1.
     */
    private float downY = -1;
    private boolean pulling;

    public SwipeEffectViewContainer(Context context) {
        this(context, null);
    }

    public SwipeEffectViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullThreshold = 80 * context.getResources().getDisplayMetrics().density;
    }

    public void setPullEnabled(boolean enabled) {
        this.pullEnabled = enabled;
    }

    public void setOnSwipeUpListener(onSwipeUpListener listener) {
        this.swipeUpListener = listener;
    }

    /** Ends a pull without acting on it. */
    public void reset() {
        downY = -1;
        // onCancelled is sent only when a pull was under way, so calling reset with no pull
        // reports nothing.
        if (pulling && swipeUpListener != null) {
            swipeUpListener.onCancelled();
        }
        pulling = false;
    }

    private boolean atEnd() {
        // The scroll child is looked up by id on every call. If there is no such child, the view
        // counts as at the end, so a pull can still start.
        View scroll = findViewById(R.id.effect_viewer_scroll);
        // canScrollVertically(1) is false when the child can't scroll any further down.
        return scroll == null || !scroll.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullEnabled || swipeUpListener == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Any upward move of more than zero pixels starts the pull; no slop is applied.
                // Returning true takes the rest of the gesture away from the children.
                if (downY >= 0 && downY - ev.getY() > 0 && atEnd()) {
                    pulling = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events go to the base container unless this container has claimed a pull.
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        // Upward distance over the threshold, clamped to 0 to 1. With a threshold of 160 px, 120
        // px above the down point gives 0.75, 200 px gives 1, and below the down point gives 0.
        float progress = Math.min(1f, Math.max(0f, (downY - ev.getY()) / pullThreshold));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                swipeUpListener.onNextPull(progress);
                break;
            case MotionEvent.ACTION_UP:
                pulling = false;
                downY = -1;
                // Only a release at full progress, at least the threshold above the down point,
                // asks for the next episode.
                if (progress >= 1f) {
                    swipeUpListener.onNextAction();
                } else {
                    swipeUpListener.onCancelled();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // reset still sees pulling as true here, so it reports onCancelled and clears the
                // state.
                reset();
                break;
            default:
                break;
        }
        // While pulling, every event is consumed, including ones not handled above.
        return true;
    }
}
