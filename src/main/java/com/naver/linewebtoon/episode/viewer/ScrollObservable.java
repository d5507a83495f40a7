/*
 * Holds only the nested listener type; how listeners are added is left to the implementing views.
 */
package com.naver.linewebtoon.episode.viewer;

/**
 * A scrolling view of the viewers that tells its listeners of each scroll.
 */
public interface ScrollObservable {

    /** Told the new and the old scroll position on each scroll. */
    interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
