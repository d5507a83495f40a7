/*
 * Read-only banner record with getters only. linkTitleNo is 0 and the strings are null when a
 * value is not set; barDisplay and containShare are kept as raw strings.
 */
package com.naver.linewebtoon.cn.cardhome.model;

/** A banner at the top of the daily (update) list: its image and where a tap leads. */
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
