package com.naver.linewebtoon.episode.list.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.naver.linewebtoon.common.util.DateUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 翻译页 - 话列表
 */
public class TranslatedEpisode {
    /**
     * Model for one translated episode in the translation page episode list, mapped from JSON
     * where annotated names differ from field names.
     */
    private String cboxObjectId;
    private String cboxTicketId;
    private int episodeNo;
    private int episodeSeq;
    @JsonProperty("title")
    private String episodeTitle;
    private String languageCode;

    /**
     * The JSON key thumbnailImageUrl is stored in thumbnail.
     */
    @JsonProperty("thumbnailImageUrl")
    private String thumbnail;

    /**
     * The JSON key likeItCount is stored in goodCount, and the JSON key likeIt in good.
     */
    @JsonProperty("likeItCount")
    private int goodCount;

    @JsonProperty("likeIt")
    private boolean good;

    private int teamVersion;

    /**
     * Read by isUpdated, which dereferences it, so a response without updateYmdt makes isUpdated
     * throw.
     */
    @JsonProperty("updateYmdt")
    private Date updateDate;

    /**
     * likeItContentId and linkUrl have no accessors in this class.
     */
    private String likeItContentId;
    private boolean translateCompleted;

    private int titleNo;
    private String linkUrl;

    public int getEpisodeNo() {
        return episodeNo;
    }

    public int getEpisodeSeq() {
        return episodeSeq;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public int getTeamVersion() {
        return teamVersion;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public boolean isGood() {
        return good;
    }

    public boolean isTranslateCompleted() {
        return translateCompleted;
    }

    /**
     * True when updateDate is not within one day according to DateUtils.isWithinPeriod; throws if
     * updateDate is null.
     */
    public boolean isUpdated() {
        return !DateUtils.isWithinPeriod(updateDate.getTime(), 1, TimeUnit.DAYS);
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public void setEpisodeSeq(int episodeSeq) {
        this.episodeSeq = episodeSeq;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setGood(boolean good) {
        this.good = good;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setTeamVersion(int teamVersion) {
        this.teamVersion = teamVersion;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setTranslateCompleted(boolean translateCompleted) {
        this.translateCompleted = translateCompleted;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
