/*
 * EffectDrawable makes these calls: start and end come through its animation listener, and stop
 * comes from onStopped.
 */
package com.naver.linewebtoon.episode.viewer.horror;

/** Told when an EffectDrawable starts, plays to its end, or is stopped. */
public interface EffectListener {
    void onEffectStart(EffectDrawable drawable);

    void onEffectEnd(EffectDrawable drawable);

    void onEffectStop(EffectDrawable drawable);
}
