/*
 * Connects HorrorAnimation's listener to an EffectListener. The constructor installs its own
 * HorrorAnimationListener, which passes start and end on to the effect listener, and onStopped
 * passes stop on. Repeats are not passed on.
 */
package com.naver.linewebtoon.episode.viewer.horror;

/** A horror animation that tells an EffectListener when it starts, ends or is stopped. */
public abstract class EffectDrawable extends HorrorAnimation {

    /**
     * May be null, and may be set at any time; each callback reads it at the moment it fires.
     */
    private EffectListener effectListener;

    protected EffectDrawable(int frameCount, int frameDuration, int color, int size) {
        super(frameCount, frameDuration, color, size);
        // Calling setAnimationListener again later replaces this bridge, so start and end would no
        // longer reach the EffectListener.
        setAnimationListener(new HorrorAnimationListener() {
            @Override
            public void onAnimationStart(HorrorAnimation drawable) {
                if (effectListener != null) {
                    effectListener.onEffectStart(EffectDrawable.this);
                }
            }

            @Override
            public void onAnimationEnd(HorrorAnimation drawable) {
                if (effectListener != null) {
                    effectListener.onEffectEnd(EffectDrawable.this);
                }
            }

            @Override
            public void onAnimationRepeat(HorrorAnimation drawable) {
            }
        });
    }

    public void setEffectListener(EffectListener effectListener) {
        this.effectListener = effectListener;
    }

    /**
     * This runs only when stop() finds the animation running. An effect that ends on its own as
     * one-shot therefore reports end but never stop.
     */
    @Override
    protected void onStopped() {
        if (effectListener != null) {
            effectListener.onEffectStop(this);
        }
    }
}
