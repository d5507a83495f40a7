/*
 * Single-method callback that a viewer fragment calls with both positions on each scroll.
 */
package com.naver.linewebtoon.episode.viewer;

/**
 * Told by a viewer fragment when its content scrolls (new and old positions), for the effects
 * that follow the scroll.
 */
public interface EffectViewerListener {

    void onScrollChanged(int x, int y, int oldX, int oldY);
}
