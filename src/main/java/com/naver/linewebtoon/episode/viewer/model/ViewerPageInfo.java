/*
 * An immutable pair of title and episode numbers. The class defines no equals, so two instances
 * with the same numbers are still different objects.
 */
package com.naver.linewebtoon.episode.viewer.model;

/** One episode page the viewer has shown, kept so that back can return to it. */
public class ViewerPageInfo {
    private final int titleNo;
    private final int episodeNo;

    public ViewerPageInfo(int titleNo, int episodeNo) {
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }
}
