package com.naver.linewebtoon.cn.episode.model;

import com.naver.linewebtoon.episode.viewer.model.GarreVio;

import java.util.List;

/**
 * Aggregate for one detail-page module. moduleName and type tell which of the nullable parts are
 * filled, and any field not sent stays null or false.
 */
public class EpisodeDetailData {

    private String moduleName;
    private GarreVio garreVio;
    private EpisodeListResult episodeListData;
    private EpisodeDetailTitleData titleData;
    /**
     * The recommend items here are EpisodeDetailRecommendItem and not EpisodeDetailTitleData. They
     * carry their own youth-mode hide check.
     */
    private List<EpisodeDetailRecommendItem> titleList;
    private Notice notice;
    private String noticeText;
    /**
     * The boolean fields are named isX, but their setters are setEditorRecommend, setFavorite and
     * setFilmAdaptation. Field and accessor names therefore differ.
     */
    private boolean isEditorRecommend;
    private boolean isFavorite;
    private boolean isFilmAdaptation;
    private int type;
    private int titleNo;
    private List<EpisodeDetailComment> comment;

    public List<EpisodeDetailComment> getComment() {
        return comment;
    }

    public EpisodeListResult getEpisodeListData() {
        return episodeListData;
    }

    public String getModuleName() {
        return moduleName;
    }

    public GarreVio getGarreVio() {
        return garreVio;
    }

    public Notice getNotice() {
        return notice;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public EpisodeDetailTitleData getTitleData() {
        return titleData;
    }

    public List<EpisodeDetailRecommendItem> getTitleList() {
        return titleList;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public int getType() {
        return type;
    }

    public boolean isEditorRecommend() {
        return isEditorRecommend;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isFilmAdaptation() {
        return isFilmAdaptation;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show here.
     */
    public void setComment(List<EpisodeDetailComment> comment) {
        this.comment = comment;
    }

    public void setEditorRecommend(boolean editorRecommend) {
        isEditorRecommend = editorRecommend;
    }

    public void setEpisodeListData(EpisodeListResult episodeListData) {
        this.episodeListData = episodeListData;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFilmAdaptation(boolean filmAdaptation) {
        isFilmAdaptation = filmAdaptation;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setGarreVio(GarreVio garreVio) {
        this.garreVio = garreVio;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setTitleData(EpisodeDetailTitleData titleData) {
        this.titleData = titleData;
    }

    public void setTitleList(List<EpisodeDetailRecommendItem> titleList) {
        this.titleList = titleList;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
