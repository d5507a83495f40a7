package com.naver.linewebtoon.cn.episode.model;

/**
 * Holds the number, image and title of a title's first episode; an unset number reads as 0.
 */
public class FirstEpisode {

    private int firstEpisodeNo;
    private String firstEpisodeImage;
    private String firstEpisodeTitle;

    public String getFirstEpisodeImage() {
        return firstEpisodeImage;
    }

    public int getFirstEpisodeNo() {
        return firstEpisodeNo;
    }

    public String getFirstEpisodeTitle() {
        return firstEpisodeTitle;
    }

    public void setFirstEpisodeImage(String firstEpisodeImage) {
        this.firstEpisodeImage = firstEpisodeImage;
    }

    public void setFirstEpisodeNo(int firstEpisodeNo) {
        this.firstEpisodeNo = firstEpisodeNo;
    }

    public void setFirstEpisodeTitle(String firstEpisodeTitle) {
        this.firstEpisodeTitle = firstEpisodeTitle;
    }
}
