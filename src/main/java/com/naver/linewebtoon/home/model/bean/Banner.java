package com.naver.linewebtoon.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.linewebtoon.common.util.ImageUrlUtils;

/**
 * Home-screen banner entry filled from server fields, passed between screens as a Parcelable.
 */
public class Banner implements Parcelable {

    private int bannerSeq;
    private String imageUrl;
    private int linkTitleNo;
    private int titleType;
    private String linkUrl;
    private String backgroundColor;
    private String barDisplay;
    private String containShare;
    private boolean inapp;
    private boolean fullScreen;
    private boolean isSensorUpload;
    private String imageBigUrl;

    public int getBannerSeq() {
        return bannerSeq;
    }

    public void setBannerSeq(int bannerSeq) {
        this.bannerSeq = bannerSeq;
    }

    /**
     * The stored value is left as set; normalisation happens on every read.
     */
    public String getImageUrl() {
        return ImageUrlUtils.normalize(imageUrl);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLinkTitleNo() {
        return linkTitleNo;
    }

    public void setLinkTitleNo(int linkTitleNo) {
        this.linkTitleNo = linkTitleNo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isSensorUpload() {
        return isSensorUpload;
    }

    public void setSensorUpload(boolean sensorUpload) {
        isSensorUpload = sensorUpload;
    }

    /**
     * Kept readable for callers even though marked deprecated; its value still travels through the
     * parcel.
     */
    @Deprecated
    public boolean isInapp() {
        return inapp;
    }

    public void setInapp(boolean inapp) {
        this.inapp = inapp;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getBarDisplay() {
        return barDisplay;
    }

    public void setBarDisplay(String barDisplay) {
        this.barDisplay = barDisplay;
    }

    public String getContainShare() {
        return containShare;
    }

    public void setContainShare(String containShare) {
        this.containShare = containShare;
    }

    public String getImageBigUrl() {
        return imageBigUrl;
    }

    public void setImageBigUrl(String imageBigUrl) {
        this.imageBigUrl = imageBigUrl;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    /**
     * Prints the raw imageUrl rather than the normalised form that getImageUrl returns.
     */
    @Override
    public String toString() {
        return "Banner{"
                + "bannerSeq=" + bannerSeq
                + ", imageUrl='" + imageUrl + '\''
                + ", linkTitleNo=" + linkTitleNo
                + ", linkUrl='" + linkUrl + '\''
                + ", backgroundColor='" + backgroundColor + '\''
                + ", inapp=" + inapp
                + ", fullScreen=" + fullScreen
                + ", barDisplay='" + barDisplay + '\''
                + ", containShare='" + containShare + '\''
                + ", imageBigUrl='" + imageBigUrl + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes must match the reads in CREATOR exactly. Only these seven fields cross
     * the parcel, so titleType, barDisplay, containShare, isSensorUpload and imageBigUrl come back
     * with their default values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bannerSeq);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.linkTitleNo);
        dest.writeString(this.linkUrl);
        dest.writeString(this.backgroundColor);
        // Booleans go through as ints, 1 for true and 0 for false, to pair with the "== 1" checks
        // on the read side.
        dest.writeInt(this.inapp ? 1 : 0);
        dest.writeInt(this.fullScreen ? 1 : 0);
    }

    public Banner() {
    }

    public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            Banner banner = new Banner();
            banner.setBannerSeq(source.readInt());
            // Goes through the setter, so the raw string is restored and normalisation still
            // happens on read.
            banner.setImageUrl(source.readString());
            banner.setLinkTitleNo(source.readInt());
            banner.setLinkUrl(source.readString());
            banner.setBackgroundColor(source.readString());
            banner.setInapp(source.readInt() == 1 ? true : false);
            banner.setFullScreen(source.readInt() == 1 ? true : false);
            return banner;
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
