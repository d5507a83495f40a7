package com.naver.linewebtoon.home.model.bean;

import app.session.AppPreferences;

/**
 * Topic card for the home page; the stored image value is a path joined to the image server at
 * read time.
 */
public class HomeTopicItem {

    private String appBannerMainImage;
    private String title;
    private String synopsis;
    private int collectionNo;

    public String getAppBannerMainImage() {
        // Joins without a separator and is not cached, so a server change takes effect on the next
        // call; a null path yields the server text followed by "null".
        return AppPreferences.getInstance().getImageServer() + appBannerMainImage;
    }

    public int getCollectionNo() {
        return collectionNo;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Store only the path part; a full URL here would get the server prefix in front of it.
     */
    public void setAppBannerMainImage(String appBannerMainImage) {
        this.appBannerMainImage = appBannerMainImage;
    }

    public void setCollectionNo(int collectionNo) {
        this.collectionNo = collectionNo;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "HomeTopicItem{" +
                "collectionNo=" + collectionNo +
                ", appBannerMainImage='" + appBannerMainImage + '\'' +
                ", title='" + title + '\'' +
                ", synopsis='" + synopsis + '\'' +
                '}';
    }
}
