package com.naver.linewebtoon.cn.onboarding.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One selectable onboarding tag item. adapterPosition and selected are client-side state that
 * travels with the server fields when parceled.
 */
public class OnBoardingData implements Parcelable {
    private int id;
    private String gender;
    private String tagName;
    private int titleNo;
    private String thumbnail;
    private int adapterPosition;
    private boolean selected;

    public OnBoardingData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: id, gender, tagName, titleNo,
        // thumbnail, adapterPosition, selected. Adding a field means changing both.
        dest.writeInt(this.id);
        dest.writeString(this.gender);
        dest.writeString(this.tagName);
        dest.writeInt(this.titleNo);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.adapterPosition);
        // A boolean is stored as one byte, 1 or 0; any nonzero value reads back as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them.
     */
    protected OnBoardingData(Parcel in) {
        this.id = in.readInt();
        this.gender = in.readString();
        this.tagName = in.readString();
        this.titleNo = in.readInt();
        this.thumbnail = in.readString();
        this.adapterPosition = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OnBoardingData> CREATOR = new Parcelable.Creator<OnBoardingData>() {
        @Override
        public OnBoardingData createFromParcel(Parcel source) {
            return new OnBoardingData(source);
        }

        @Override
        public OnBoardingData[] newArray(int size) {
            return new OnBoardingData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }
}
