package com.naver.linewebtoon.cn.episode.model;

import java.util.List;

/**
 * Wrapper for a genre list response. titleList may be null if absent, so callers should check it.
 */
public class EpisodeDetailGenreResult {
    private List<EpisodeDetailTitleData> titleList;

    public List<EpisodeDetailTitleData> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<EpisodeDetailTitleData> titleList) {
        this.titleList = titleList;
    }
}
