package com.naver.linewebtoon.cn.cardhome.model;

import com.naver.linewebtoon.common.util.ImageUrlUtils;

/**
 * Card model for a notice; every field is a plain value except the thumbnail, which is rewritten
 * on set.
 */
public class NoticeCard {

    private int noticeNo;
    private int noticeKind;
    private String noticeType;
    private String title;
    private String subtitle;
    private int linkTitleNo;
    private String linkUrl;
    private String noticeAuthor;
    private String noticeListUrl;
    /**
     * The bar display and share flags are strings, not booleans, so callers must compare them
     * against whatever text values they expect.
     */
    private String barDisplay;
    private String containShare;
    /**
     * Start and end of exposure are kept as long values; this class never compares them or checks
     * the end against the start.
     */
    private long exposureStartYmdt;
    private long exposureEndYmdt;
    /**
     * Kept apart from the start and end times; nothing here ties this flag to the exposure window.
     */
    private boolean exposureYn;
    private int sortOrder;
    private String platform;
    private String linkUrlScheme;
    private int exposurePosition;
    private String thumbnailImage;

    public String getBarDisplay() {
        return barDisplay;
    }

    public String getContainShare() {
        return containShare;
    }

    public long getExposureEndYmdt() {
        return exposureEndYmdt;
    }

    public int getExposurePosition() {
        return exposurePosition;
    }

    public long getExposureStartYmdt() {
        return exposureStartYmdt;
    }

    public int getLinkTitleNo() {
        return linkTitleNo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkUrlScheme() {
        return linkUrlScheme;
    }

    public String getNoticeAuthor() {
        return noticeAuthor;
    }

    public int getNoticeKind() {
        return noticeKind;
    }

    public String getNoticeListUrl() {
        return noticeListUrl;
    }

    public int getNoticeNo() {
        return noticeNo;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPlatform() {
        return platform;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExposureYn() {
        return exposureYn;
    }

    public void setBarDisplay(String barDisplay) {
        this.barDisplay = barDisplay;
    }

    public void setContainShare(String containShare) {
        this.containShare = containShare;
    }

    public void setExposureEndYmdt(long exposureEndYmdt) {
        this.exposureEndYmdt = exposureEndYmdt;
    }

    public void setExposurePosition(int exposurePosition) {
        this.exposurePosition = exposurePosition;
    }

    public void setExposureStartYmdt(long exposureStartYmdt) {
        this.exposureStartYmdt = exposureStartYmdt;
    }

    public void setExposureYn(boolean exposureYn) {
        this.exposureYn = exposureYn;
    }

    public void setLinkTitleNo(int linkTitleNo) {
        this.linkTitleNo = linkTitleNo;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLinkUrlScheme(String linkUrlScheme) {
        this.linkUrlScheme = linkUrlScheme;
    }

    public void setNoticeAuthor(String noticeAuthor) {
        this.noticeAuthor = noticeAuthor;
    }

    public void setNoticeKind(int noticeKind) {
        this.noticeKind = noticeKind;
    }

    public void setNoticeListUrl(String noticeListUrl) {
        this.noticeListUrl = noticeListUrl;
    }

    public void setNoticeNo(int noticeNo) {
        this.noticeNo = noticeNo;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * The stored value is whatever ImageUrlUtils.getImageUrl returns, not the raw input, so
     * getThumbnailImage does not echo back what was passed in.
     */
    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = ImageUrlUtils.getImageUrl(thumbnailImage);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
