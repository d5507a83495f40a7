package com.naver.linewebtoon.title.rank.model;

import java.util.List;

import app.session.AppPreferences;

/**
 * Ranking entry for one novel, filled from the response of NovelRankSerivce.getNovelRanking. Every
 * field is plain data except the teenager-mode check, which also reads app preferences.
 */
public class NovelRankResult {
    private String authorName;//作者名
    private String createTime;
    private int episodeCount;
    private int episodeNo;
    private int episodeNoLatest;//最新一话id
    /**
     * Kept as a string as received, so no time parsing happens here.
     */
    private String episodeNoLatestOnLineTime;//整部小说最新一章上线时间
    private int episodeNoTotal;
    private int episodeStatus;
    private String gnName;//小说标签分类
    private List<String> iconArray;
    /**
     * The getter is named isShowNewTag while the setter is setShowNewTag, so a bean-style mapper
     * has to match on both names.
     */
    private boolean isShowNewTag;
    private boolean isShowUpdateTag;

    /**
     * Stored as a long, unlike the string time fields, so it can be compared as a number.
     */
    private long lastEpisodeRegisterYmdt;
    private long likesCount;//喜欢数量
    private String novelEpisodeName;//最新一话标题
    private String novelEpisodeServiceStatus;
    private int novelId;
    private String novelName;
    private String remainTime;//剩余时间
    private String serializeStatus;//小说连载状态
    private String serviceStatusNote;
    private int type;
    /**
     * Text for the wait-for-free unlock state, displayed as received.
     */
    private String waitForFreeText;// 等待解锁
    private String youthModeYn;

    public String getAuthorName() {
        return authorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public int getEpisodeNoLatest() {
        return episodeNoLatest;
    }

    public String getEpisodeNoLatestOnLineTime() {
        return episodeNoLatestOnLineTime;
    }

    public int getEpisodeNoTotal() {
        return episodeNoTotal;
    }

    public int getEpisodeStatus() {
        return episodeStatus;
    }

    public String getGnName() {
        return gnName;
    }

    public List<String> getIconArray() {
        return iconArray;
    }

    public long getLastEpisodeRegisterYmdt() {
        return lastEpisodeRegisterYmdt;
    }

    public long getLikesCount() {
        return likesCount;
    }

    public String getNovelEpisodeName() {
        return novelEpisodeName;
    }

    public String getNovelEpisodeServiceStatus() {
        return novelEpisodeServiceStatus;
    }

    public int getNovelId() {
        return novelId;
    }

    public String getNovelName() {
        return novelName;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public String getSerializeStatus() {
        return serializeStatus;
    }

    public String getServiceStatusNote() {
        return serviceStatusNote;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getThumbnailPhoneImg() {
        return thumbnailPhoneImg;
    }

    public int getType() {
        return type;
    }

    public String getWaitForFreeText() {
        return waitForFreeText;
    }

    public String getYouthModeYn() {
        return youthModeYn;
    }

    public boolean isShowNewTag() {
        return isShowNewTag;
    }

    /**
     * True only when the title's youthModeYn is exactly "N" and the app is in teen mode. A null or
     * any other value never hides the title. Each call reads the current preference, so the result
     * can change after the object is built.
     */
    public boolean isShowTeenagerHideIcon() {
        return "N".equals(youthModeYn) && AppPreferences.getInstance().isTeenModel();
    }

    public boolean isShowUpdateTag() {
        return isShowUpdateTag;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public void setEpisodeNoLatest(int episodeNoLatest) {
        this.episodeNoLatest = episodeNoLatest;
    }

    public void setEpisodeNoLatestOnLineTime(String episodeNoLatestOnLineTime) {
        this.episodeNoLatestOnLineTime = episodeNoLatestOnLineTime;
    }

    public void setEpisodeNoTotal(int episodeNoTotal) {
        this.episodeNoTotal = episodeNoTotal;
    }

    public void setEpisodeStatus(int episodeStatus) {
        this.episodeStatus = episodeStatus;
    }

    public void setGnName(String gnName) {
        this.gnName = gnName;
    }

    public void setIconArray(List<String> iconArray) {
        this.iconArray = iconArray;
    }

    public void setLastEpisodeRegisterYmdt(long lastEpisodeRegisterYmdt) {
        this.lastEpisodeRegisterYmdt = lastEpisodeRegisterYmdt;
    }

    public void setLikesCount(long likesCount) {
        this.likesCount = likesCount;
    }

    public void setNovelEpisodeName(String novelEpisodeName) {
        this.novelEpisodeName = novelEpisodeName;
    }

    public void setNovelEpisodeServiceStatus(String novelEpisodeServiceStatus) {
        this.novelEpisodeServiceStatus = novelEpisodeServiceStatus;
    }

    public void setNovelId(int novelId) {
        this.novelId = novelId;
    }

    public void setNovelName(String novelName) {
        this.novelName = novelName;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public void setSerializeStatus(String serializeStatus) {
        this.serializeStatus = serializeStatus;
    }

    public void setServiceStatusNote(String serviceStatusNote) {
        this.serviceStatusNote = serviceStatusNote;
    }

    public void setShowNewTag(boolean isShowNewTag) {
        this.isShowNewTag = isShowNewTag;
    }

    public void setShowUpdateTag(boolean isShowUpdateTag) {
        this.isShowUpdateTag = isShowUpdateTag;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setThumbnailPhoneImg(String thumbnailPhoneImg) {
        this.thumbnailPhoneImg = thumbnailPhoneImg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWaitForFreeText(String waitForFreeText) {
        this.waitForFreeText = waitForFreeText;
    }

    public void setYouthModeYn(String youthModeYn) {
        this.youthModeYn = youthModeYn;
    }

    /**
     * These two fields sit after the accessors, but they are ordinary members like the rest.
     */
    private String synopsis;
    private String thumbnailPhoneImg;
}
