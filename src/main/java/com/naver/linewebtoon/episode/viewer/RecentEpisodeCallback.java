package com.naver.linewebtoon.episode.viewer;

/**
 * Results of RecentEpisodeManager tasks, delivered on the main thread.
 */
public interface RecentEpisodeCallback {

    /**
     * readPosition is -1 when no row was found or the lookup failed.
     */
    void onReadPositionLoaded(int readPosition);

    void onRecentEpisodeSaved();

}
