/*
 * Single-method callback; an implementation must treat -1 as no saved position.
 */
package com.naver.linewebtoon.episode.viewer;

/**
 * Told the saved read position (image or cut index) of the shown episode; -1 when none is saved.
 */
public interface PageLoadListener {
    void onPageLoaded(int position);
}
