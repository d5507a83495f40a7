package com.naver.linewebtoon.cn.episode.model;

import com.naver.linewebtoon.episode.viewer.model.GarreVio;
import com.naver.linewebtoon.novel.repository.api.bean.LinkWork;

import java.util.List;

/**
 * Full episode detail response. Every part is optional, and absent objects stay null.
 */
public class EpisodeDetailResult {

    /**
     * base holds the title-level data, using the same type as EpisodeDetailTitleData elsewhere.
     */
    private EpisodeDetailTitleData base;
    private LinkWork linkWork;
    private boolean hasReadHistory;
    /**
     * There are two separate recommend blocks, each with its own title, and either one may be
     * missing.
     */
    private EpisodeDetailRecommend firstRecommendTitleList;
    private EpisodeDetailRecommend secondRecommendTitleList;
    private GarreVio garreVio;
    private Notice notice;
    private EpisodeListResult episodeListResult;
    private List<EpisodeDetailComment> comment;
    private FirstEpisode firstEpisode;

    public EpisodeDetailTitleData getBase() {
        return base;
    }

    public List<EpisodeDetailComment> getComment() {
        return comment;
    }

    public EpisodeListResult getEpisodeListResult() {
        return episodeListResult;
    }

    public FirstEpisode getFirstEpisode() {
        return firstEpisode;
    }

    public EpisodeDetailRecommend getFirstRecommendTitleList() {
        return firstRecommendTitleList;
    }

    public LinkWork getLinkWork() {
        return linkWork;
    }

    public GarreVio getGarreVio() {
        return garreVio;
    }

    public Notice getNotice() {
        return notice;
    }

    public EpisodeDetailRecommend getSecondRecommendTitleList() {
        return secondRecommendTitleList;
    }

    /**
     * The accessor is named isHasReadHistory, following the field name hasReadHistory.
     */
    public boolean isHasReadHistory() {
        return hasReadHistory;
    }

    public void setBase(EpisodeDetailTitleData base) {
        this.base = base;
    }

    public void setComment(List<EpisodeDetailComment> comment) {
        this.comment = comment;
    }

    public void setEpisodeListResult(EpisodeListResult episodeListResult) {
        this.episodeListResult = episodeListResult;
    }

    public void setFirstEpisode(FirstEpisode firstEpisode) {
        this.firstEpisode = firstEpisode;
    }

    public void setFirstRecommendTitleList(EpisodeDetailRecommend firstRecommendTitleList) {
        this.firstRecommendTitleList = firstRecommendTitleList;
    }

    public void setHasReadHistory(boolean hasReadHistory) {
        this.hasReadHistory = hasReadHistory;
    }

    public void setLinkWork(LinkWork linkWork) {
        this.linkWork = linkWork;
    }

    public void setGarreVio(GarreVio garreVio) {
        this.garreVio = garreVio;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public void setSecondRecommendTitleList(EpisodeDetailRecommend secondRecommendTitleList) {
        this.secondRecommendTitleList = secondRecommendTitleList;
    }
}
