package com.naver.linewebtoon.my.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recommendation entry from the "guess you like" lists. It is Parcelable so it can be passed
 * between components.
 */
public class GuessULikeBean implements Parcelable {

    private int titleNo;
    private String title;
    private String shortSynopsis;
    private String thumbnail;
    private String traceId;
    private String traceInfo;
    private String discountRate;
    private String newYn;
    private String viewer;
    private String genreName;
    private long likeitCount;
    /**
     * Defaults to 1. writeToParcel does not write this field, so a parcelled copy always comes
     * back with 1.
     */
    private int titleType = 1;
    /**
     * Set on the client rather than taken from the response. It is written to the parcel, so a
     * copy keeps its value.
     */
    private int position;

    public GuessULikeBean() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public String getViewer() {
        return viewer;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public long getLikeitCount() {
        return likeitCount;
    }

    public void setLikeitCount(long likeitCount) {
        this.likeitCount = likeitCount;
    }


    public int getTitleNo() {
        return titleNo;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortSynopsis() {
        return shortSynopsis;
    }

    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getTraceInfo() {
        return traceInfo;
    }

    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getNewYn() {
        return newYn;
    }

    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }

    /**
     * Only the exact string "Y" counts as new. Null, "N" and any other value give false.
     */
    public boolean isNew() {
        return "Y".equals(getNewYn());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. The Parcel constructor must read the same fields in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.titleNo);
        dest.writeString(this.title);
        dest.writeString(this.shortSynopsis);
        dest.writeString(this.thumbnail);
        dest.writeString(this.traceId);
        dest.writeString(this.traceInfo);
        dest.writeString(this.discountRate);
        dest.writeString(this.newYn);
        dest.writeString(this.viewer);
        dest.writeString(this.genreName);
        dest.writeLong(this.likeitCount);
        dest.writeInt(this.position);
    }

    /**
     * Mirrors writeToParcel field by field. titleType is not read, so it keeps its field default
     * of 1.
     */
    protected GuessULikeBean(Parcel in) {
        this.titleNo = in.readInt();
        this.title = in.readString();
        this.shortSynopsis = in.readString();
        this.thumbnail = in.readString();
        this.traceId = in.readString();
        this.traceInfo = in.readString();
        this.discountRate = in.readString();
        this.newYn = in.readString();
        this.viewer = in.readString();
        this.genreName = in.readString();
        this.likeitCount = in.readLong();
        this.position = in.readInt();
    }

    public static final Creator<GuessULikeBean> CREATOR = new Creator<GuessULikeBean>() {
        @Override
        public GuessULikeBean createFromParcel(Parcel source) {
            return new GuessULikeBean(source);
        }

        @Override
        public GuessULikeBean[] newArray(int size) {
            return new GuessULikeBean[size];
        }
    };
}
