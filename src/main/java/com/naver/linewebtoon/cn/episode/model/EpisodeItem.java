package com.naver.linewebtoon.cn.episode.model;

import java.util.List;

/**
 * Episode row model whose fields are filled through setters; no field has a default beyond Java's
 * (null, 0, false), so callers must handle null strings and lists.
 */
public class EpisodeItem {

    /**
     * PRIORITY, LIMITED and BORROW repeat the values declared in EpisodeListTips; changing one
     * without the other makes comparisons across the two classes disagree.
     */
    public static final String PRIORITY = "PRIORITY";
    public static final String LIMITED = "LIMITED";
    public static final String BORROW = "BORROW";

    /**
     * These status values are compared against episodeStatus, so they must match the received
     * strings exactly, including case.
     */
    public static final String DP_LOCK = "DP_LOCK";
    public static final String LOCK = "LOCK";
    //免费
    public static final String FREE = "FREE";

    private int titleNo;
    private int episodeNo;
    private int episodeSeq;
    private String episodeTitle;
    private String thumbnailImageUrl;
    private String displayTime;
    private String waitForFreeText;
    private String rightSideText;
    private String restTerminationStatus;
    private boolean freeLimited;
    //"LOCK", "FREE", "DP_LOCK"
    private String episodeStatus;
    private boolean firstDpLockEpisode;
    private boolean isRead;
    private boolean isLastRead;
    private List<String> iconArray;
    private String viewer;
    private String bgmYn;
    private long likeCount;
    private boolean like;
    //收费话数价格
    private int price;
    private boolean purchased;
    private boolean borrowed;

    public String getDisplayTime() {
        return displayTime;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public int getEpisodeSeq() {
        return episodeSeq;
    }

    public String getEpisodeStatus() {
        return episodeStatus;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public List<String> getIconArray() {
        return iconArray;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public int getPrice() {
        return price;
    }

    public String getRestTerminationStatus() {
        return restTerminationStatus;
    }

    public String getRightSideText() {
        return rightSideText;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public String getViewer() {
        return viewer;
    }

    public String getWaitForFreeText() {
        return waitForFreeText;
    }

    /**
     * Only the exact string "Y" counts as true; null, "N", "y" or any other value gives false.
     */
    public boolean isBgmYn() {
        return "Y".equals(bgmYn);
    }

    public boolean isBorrowed() {
        return borrowed;
    }

    public boolean isFirstDpLockEpisode() {
        return firstDpLockEpisode;
    }

    public boolean isFreeLimited() {
        return freeLimited;
    }

    public boolean isLastRead() {
        return isLastRead;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Stores the raw string unchanged; isBgmYn turns it into a boolean when read.
     */
    public void setBgmYn(String bgmYn) {
        this.bgmYn = bgmYn;
    }

    public void setBorrowed(boolean borrowed) {
        this.borrowed = borrowed;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public void setEpisodeSeq(int episodeSeq) {
        this.episodeSeq = episodeSeq;
    }

    public void setEpisodeStatus(String episodeStatus) {
        this.episodeStatus = episodeStatus;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setFirstDpLockEpisode(boolean firstDpLockEpisode) {
        this.firstDpLockEpisode = firstDpLockEpisode;
    }

    public void setFreeLimited(boolean freeLimited) {
        this.freeLimited = freeLimited;
    }

    /**
     * Keeps the given list reference rather than copying it, so later changes to that list show
     * through getIconArray.
     */
    public void setIconArray(List<String> iconArray) {
        this.iconArray = iconArray;
    }

    /**
     * The field keeps the "is" prefix while the setter drops it; renaming either changes the bean
     * property name used for binding.
     */
    public void setLastRead(boolean lastRead) {
        isLastRead = lastRead;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRestTerminationStatus(String restTerminationStatus) {
        this.restTerminationStatus = restTerminationStatus;
    }

    public void setRightSideText(String rightSideText) {
        this.rightSideText = rightSideText;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public void setWaitForFreeText(String waitForFreeText) {
        this.waitForFreeText = waitForFreeText;
    }
}
