/*
 * Holds the title and episode numbers given to setEpisode for callers to read; both are 0 until
 * then.
 */
package com.naver.linewebtoon.episode.viewer.controller;

import android.content.Context;

/**
 * The episode a challenge title's footer buttons act on (the effect footer makes one for
 * challenge titles); release() lets it go with the view.
 */
public class EpisodeController {
    private Context context;
    private int titleNo;
    private int episodeNo;

    public EpisodeController(Context context) {
        this.context = context;
    }

    public void setEpisode(int titleNo, int episodeNo) {
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    /**
     * Only the context is dropped; the numbers stay readable after release.
     */
    public void release() {
        context = null;
    }
}
