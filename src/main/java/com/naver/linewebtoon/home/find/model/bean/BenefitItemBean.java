package com.naver.linewebtoon.home.find.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One title entry in a benefit module; it is passed between components as a Parcelable.
 */
public class BenefitItemBean implements Parcelable {
    //    jump type of the item
    private int jumpType;
    //    title's number
    private int titleNo;

    private String viewer;

    //    title's name
    private String title;
    //    title's image
    private String thumbnail;
    //    title's total amounts of episodes
    private int totalCount;

    //    title's free number
    private int freeCount;

    private boolean freeLimited;

    private String shortSynopsis;
    /**
     * Defaults to "1" when the server sends no style, though a parcel can still carry null.
     */
    private String tagStyle = "1";
    private String tagText;

    private int readProgress;

    //   标记上次阅读的时间
    private long lastReadTimeMillions;


    public int getFreeCount() {
        return freeCount;
    }

    public int getJumpType() {
        return jumpType;
    }

    public long getLastReadTimeMillions() {
        return lastReadTimeMillions;
    }

    public int getReadProgress() {
        return readProgress;
    }

    public String getShortSynopsis() {
        return shortSynopsis;
    }

    public String getTagStyle() {
        return tagStyle;
    }

    public String getTagText() {
        return tagText;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getViewer() {
        return viewer;
    }

    public boolean isFreeLimited() {
        return freeLimited;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void setFreeLimited(boolean freeLimited) {
        this.freeLimited = freeLimited;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setLastReadTimeMillions(long lastReadTimeMillions) {
        this.lastReadTimeMillions = lastReadTimeMillions;
    }

    public void setReadProgress(int readProgress) {
        this.readProgress = readProgress;
    }

    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

    public void setTagStyle(String tagStyle) {
        this.tagStyle = tagStyle;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. Fields are
        // written by position, so adding, removing or reordering a field on only one side corrupts
        // every field after it.
        dest.writeInt(this.titleNo);
        dest.writeString(this.viewer);
        dest.writeString(this.title);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.readProgress);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.freeCount);
        // A boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.freeLimited ? (byte) 1 : (byte) 0);
        dest.writeString(this.shortSynopsis);
        dest.writeString(this.tagStyle);
        dest.writeString(this.tagText);
        dest.writeInt(this.jumpType);
        dest.writeLong(this.lastReadTimeMillions);
    }

    public BenefitItemBean() {
    }

    protected BenefitItemBean(Parcel in) {
        this.titleNo = in.readInt();
        this.viewer = in.readString();
        this.title = in.readString();
        this.thumbnail = in.readString();
        this.readProgress = in.readInt();
        this.totalCount = in.readInt();
        this.freeCount = in.readInt();
        // Any nonzero byte reads back as true.
        this.freeLimited = in.readByte() != 0;
        this.shortSynopsis = in.readString();
        this.tagStyle = in.readString();
        this.tagText = in.readString();
        this.jumpType = in.readInt();
        // Read last because it was written last.
        this.lastReadTimeMillions = in.readLong();
    }

    public static final Parcelable.Creator<BenefitItemBean> CREATOR = new Parcelable.Creator<BenefitItemBean>() {
        @Override
        public BenefitItemBean createFromParcel(Parcel source) {
            return new BenefitItemBean(source);
        }

        @Override
        public BenefitItemBean[] newArray(int size) {
            return new BenefitItemBean[size];
        }
    };
}
