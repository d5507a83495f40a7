package com.naver.linewebtoon.episode.list.model;

import java.util.List;

/**
 * 翻译页 - 话列表
 */
public class TranslatedEpisodeResult {
    /**
     * Wrapper for one page of translated episodes; episodeTotalCount is reported separately from
     * the size of episodes.
     */
    private int episodeTotalCount;
    private List<TranslatedEpisode> episodes;

    /**
     * linkUrl is carried with the result as received.
     */
    private String linkUrl;

    public int getEpisodeTotalCount() {
        return episodeTotalCount;
    }

    public List<TranslatedEpisode> getEpisodes() {
        return episodes;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setEpisodeTotalCount(int episodeTotalCount) {
        this.episodeTotalCount = episodeTotalCount;
    }

    public void setEpisodes(List<TranslatedEpisode> episodes) {
        this.episodes = episodes;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
