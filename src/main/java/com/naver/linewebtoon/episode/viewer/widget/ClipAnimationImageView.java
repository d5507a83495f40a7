/*
 * Draws the image clipped to a left-hand strip whose width follows an animator's value from 0 to
 * 1, so the image is uncovered left to right and, with the default setup, starts again from
 * nothing every second. Callers build the animator with instantiateAnimator, configure it with
 * setupDefaultAnimation, then call startAnimation. Each of these does nothing when no animator
 * exists, so that order is required. stopAnimation drops the animator and restores the full image,
 * and it also runs when the view leaves its window.
 */
package com.naver.linewebtoon.episode.viewer.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A loading image that is revealed from left to right, over and over, while its animation runs.
 */
public class ClipAnimationImageView extends AppCompatImageView {

    /**
     * Length of one reveal pass, in milliseconds.
     */
    private static final long DEFAULT_DURATION = 1000L;

    private ValueAnimator animator;
    /**
     * Share of the width that onDraw leaves visible; it is 1 (the whole image) whenever no
     * animation is running.
     */
    private float clipFraction = 1f;

    public ClipAnimationImageView(Context context) {
        super(context);
    }

    public ClipAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Makes a new reveal animator, stopping one still running. */
    public ClipAnimationImageView instantiateAnimator() {
        // The old animator is cancelled first so two update listeners never drive the clip at
        // once; this also resets the clip to full width until the new one starts.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            clipFraction = (float) animation.getAnimatedValue();
            // Each new value redraws with a new clip; for example, 0.25 on a 200 px wide view
            // shows only the left 50 px.
            invalidate();
        });
        return this;
    }

    /** A one-second linear reveal that repeats until stopped. */
    public ClipAnimationImageView setupDefaultAnimation() {
        if (animator != null) {
            animator.setDuration(DEFAULT_DURATION);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        return this;
    }

    public void startAnimation() {
        // The isStarted check keeps a second call from restarting the reveal at 0. After
        // stopAnimation this does nothing until instantiateAnimator runs again, because the field
        // is null.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    /** Stops the reveal and shows the whole image again. */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field means setupDefaultAnimation and startAnimation do nothing until a
            // new animator is made.
            animator = null;
        }
        clipFraction = 1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip from outliving this draw pass; super draws the image only
        // inside the clipped strip.
        canvas.save();
        canvas.clipRect(0, 0, getWidth() * clipFraction, getHeight());
        super.onDraw(canvas);
        canvas.restore();
    }
}
