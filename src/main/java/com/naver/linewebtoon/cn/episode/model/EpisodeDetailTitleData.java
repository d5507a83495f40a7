package com.naver.linewebtoon.cn.episode.model;

import android.text.TextUtils;

import java.util.List;

import app.session.AppPreferences;

/**
 * Title-level data for the episode detail page. Several flags come in two forms, such as vipTitle
 * as a boolean and vipYn as a "Y"/"N" string, and they are not kept in sync.
 */
public class EpisodeDetailTitleData {
    private int bmType;
    /**
     * isContinue: true=>未完结 false=>完结
     */
    private boolean isContinue;
    /**
     * 展示平台
     */
    private String displayPlatform;

    /**
     * 是否喜欢(true: 喜欢；false:未喜欢)
     */
    private boolean favoriteStatus;
    /**
     * 是否被改编为影视（true：改编；false：未改编）
     */
    private boolean filmadaptation;
    /**
     * 主要类型
     */
    private String genre;
    /**
     * 图标
     */
    private List<String> iconArray;
    private boolean isSale;
    /**
     * likeitCount is a long here but an int in EpisodeDetailComment.
     */
    private long likeitCount;
    private String pictureAuthorName;
    private String readEpisodeImage;
    private int readEpisodeNo;
    /**
     * 最后阅读标题
     */
    private String readEpisodeTitle;
    private float starScoreAverage;
    /**
     * 副类型
     */
    private String subGenre;
    private String synopsis;
    private String thumbnail;
    private String title;
    private int titleNo;
    /** The title's page on the web, which a share sends. */
    private String linkUrl;
    private String updateDay;
    /**
     * updateKeyChnStr is passed through unparsed.
     */
    private String updateKeyChnStr;
    private String viewer;
    private String writingAuthorName;

    private String restNotice;
    private String restTerminationStatus;
    private String serviceStatus;
    private String shareMainTitle;
    private String shareSubTitle;
    private String shareThumbnail;
    private String shortSynopsis;
    private String thumbnailMobile;
    private boolean vipTitle;
    private String vipYn;
    private String youthModeYn;
    /**
     * 分类,需要去掉相同
     */
    public String getCategory() {
        String type = "";
        // Only a non-empty genre seeds the result, so a null genre yields "" rather than "null".
        if (!TextUtils.isEmpty(genre)) {
            type = genre;
        }
        // TextUtils.equals treats two nulls as equal. The isEmpty check already excludes a null
        // subGenre.
        if (!TextUtils.isEmpty(subGenre) && !TextUtils.equals(genre, subGenre)) {
            type = type + "," + subGenre;
        }
        return type;
    }

    public int getBmType() {
        return bmType;
    }

    public String getDisplayPlatform() {
        return displayPlatform;
    }

    public String getGenre() {
        return genre;
    }

    public List<String> getIconArray() {
        return iconArray;
    }

    public long getLikeitCount() {
        return likeitCount;
    }

    public String getPictureAuthorName() {
        return pictureAuthorName;
    }

    public String getReadEpisodeImage() {
        return readEpisodeImage;
    }

    public int getReadEpisodeNo() {
        return readEpisodeNo;
    }

    public String getReadEpisodeTitle() {
        return readEpisodeTitle;
    }

    public String getRestNotice() {
        return restNotice;
    }

    public String getRestTerminationStatus() {
        return restTerminationStatus;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getShareMainTitle() {
        return shareMainTitle;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public String getShareThumbnail() {
        return shareThumbnail;
    }

    public String getShortSynopsis() {
        return shortSynopsis;
    }

    public float getStarScoreAverage() {
        return starScoreAverage;
    }

    public String getSubGenre() {
        return subGenre;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailMobile() {
        return thumbnailMobile;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getUpdateDay() {
        return updateDay;
    }

    public String getUpdateKeyChnStr() {
        return updateKeyChnStr;
    }

    public String getViewer() {
        return viewer;
    }

    public String getWritingAuthorName() {
        return writingAuthorName;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public boolean isFavoriteStatus() {
        return favoriteStatus;
    }

    public boolean isFilmadaptation() {
        return filmadaptation;
    }

    public boolean isSale() {
        return isSale;
    }

    /**
     * True only for exactly "Y". A null or any other value counts as non-VIP. This is independent
     * of isVipTitle.
     */
    public boolean isVip() {
        return "Y".equals(vipYn);
    }

    public boolean isVipTitle() {
        return vipTitle;
    }

    /**
     * 是否青少年模式下隐藏
     */
    public boolean needHideInYouthMode() {
        return "N".equals(youthModeYn) && AppPreferences.getInstance().isTeenModel();
    }

    public void setBmType(int bmType) {
        this.bmType = bmType;
    }

    /**
     * The parameter is named aContinue because continue is a Java keyword. true means the series
     * is not yet finished.
     */
    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void setDisplayPlatform(String displayPlatform) {
        this.displayPlatform = displayPlatform;
    }

    public void setFavoriteStatus(boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public void setFilmadaptation(boolean filmadaptation) {
        this.filmadaptation = filmadaptation;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setIconArray(List<String> iconArray) {
        this.iconArray = iconArray;
    }

    /**
     * The setter is setIsSale while the getter is isSale.
     */
    public void setIsSale(boolean isSale) {
        this.isSale = isSale;
    }

    public void setLikeitCount(long likeitCount) {
        this.likeitCount = likeitCount;
    }

    public void setPictureAuthorName(String pictureAuthorName) {
        this.pictureAuthorName = pictureAuthorName;
    }

    public void setReadEpisodeImage(String readEpisodeImage) {
        this.readEpisodeImage = readEpisodeImage;
    }

    public void setReadEpisodeNo(int readEpisodeNo) {
        this.readEpisodeNo = readEpisodeNo;
    }

    public void setReadEpisodeTitle(String readEpisodeTitle) {
        this.readEpisodeTitle = readEpisodeTitle;
    }

    public void setRestNotice(String restNotice) {
        this.restNotice = restNotice;
    }

    public void setRestTerminationStatus(String restTerminationStatus) {
        this.restTerminationStatus = restTerminationStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setShareMainTitle(String shareMainTitle) {
        this.shareMainTitle = shareMainTitle;
    }

    public void setShareSubTitle(String shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public void setShareThumbnail(String shareThumbnail) {
        this.shareThumbnail = shareThumbnail;
    }

    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

    public void setStarScoreAverage(float starScoreAverage) {
        this.starScoreAverage = starScoreAverage;
    }

    public void setSubGenre(String subGenre) {
        this.subGenre = subGenre;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailMobile(String thumbnailMobile) {
        this.thumbnailMobile = thumbnailMobile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setUpdateDay(String updateDay) {
        this.updateDay = updateDay;
    }

    public void setUpdateKeyChnStr(String updateKeyChnStr) {
        this.updateKeyChnStr = updateKeyChnStr;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public void setVipTitle(boolean vipTitle) {
        this.vipTitle = vipTitle;
    }

    public void setVipYn(String vipYn) {
        this.vipYn = vipYn;
    }

    public void setWritingAuthorName(String writingAuthorName) {
        this.writingAuthorName = writingAuthorName;
    }

    public void setYouthModeYn(String youthModeYn) {
        this.youthModeYn = youthModeYn;
    }
}
