/*
 * WebtoonViewerActivity compares name() with the data's viewer string; anything that does not
 * match is shown vertically.
 */
package com.naver.linewebtoon.episode.viewer;

/**
 * How an episode is read, as the server's "viewer" value names it: scrolled vertically, cut by
 * cut, as a motion (effect) toon, or as an activity-area page.
 */
public enum ViewerType {
    SCROLL, CUT, MOTION, ACTIVITYAREA
}
