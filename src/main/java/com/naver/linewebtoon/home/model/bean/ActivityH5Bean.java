package com.naver.linewebtoon.home.model.bean;

/***
 * 活动类型 H5
 */
public class ActivityH5Bean {

    /**
     * 跳转链接
     */
    private String url;

    private String barDisplay;

    private String containShare;

    public String getUrl() {
        return url;
    }

    /**
     * Only the exact string "Y" counts as true; null, "y" or any other value reads as false.
     */
    public boolean isBarDisplay() {
        return "Y".equals(barDisplay);
    }

    public boolean isContainShare() {
        return "Y".equals(containShare);
    }

    public void setBarDisplay(String barDisplay) {
        this.barDisplay = barDisplay;
    }

    public void setContainShare(String containShare) {
        this.containShare = containShare;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
