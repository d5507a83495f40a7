package com.naver.linewebtoon.cn.cardhome.model;

/** One banner of the update (daily) page: its image and where a tap leads (a title or a link). */
public class UpdateBanner {

    private String imageUrl;
    private int linkTitleNo;
    private String linkUrl;
    private String barDisplay;
    private String containShare;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLinkTitleNo() {
        return linkTitleNo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getBarDisplay() {
        return barDisplay;
    }

    public String getContainShare() {
        return containShare;
    }
}
