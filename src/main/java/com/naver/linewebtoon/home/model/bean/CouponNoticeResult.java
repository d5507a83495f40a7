package com.naver.linewebtoon.home.model.bean;

/**
 * Coupon notice data as the server sends it. Dates stay as the server's strings and are not parsed
 * here.
 */
public class CouponNoticeResult {

    /**
     * Number of coupons the notice refers to. It stays 0 when the field is absent.
     */
    private int couponExpireCount;
    private String endDate;
    private String highlight;
    private String imgUrl;
    private String linkUrl;
    private String noticeDate;
    private String noticeSubTitle;
    private String noticeTitle;
    /**
     * The int fields noticeType and period keep their default 0 when the server omits them, so 0
     * cannot be told apart from a missing value.
     */
    private int noticeType;
    private int period;

    public int getCouponExpireCount() {
        return couponExpireCount;
    }

    public void setCouponExpireCount(int couponExpireCount) {
        this.couponExpireCount = couponExpireCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getNoticeSubTitle() {
        return noticeSubTitle;
    }

    public void setNoticeSubTitle(String noticeSubTitle) {
        this.noticeSubTitle = noticeSubTitle;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
