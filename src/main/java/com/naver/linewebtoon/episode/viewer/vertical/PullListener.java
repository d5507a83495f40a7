/*
 * A single-method interface, so a lambda can serve as the listener.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

/** Told when the reader pulls the vertical viewer up past its end. */
public interface PullListener {

    void onPull();
}
