/*
 * Carries one episode's product placement between screens as a Parcelable. The protected
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR uses
 * that constructor. The no-argument constructor leaves every field at its default: 0, null or
 * false.
 */
package com.naver.linewebtoon.ad.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product placement an episode carries: its number (for the display and click logs), an
 * "IMAGE" or "VIDEO" type, the image and its size, and whether its title line is shown.
 */
public class PplInfo implements Parcelable {

    private int pplNo;
    private String type;
    private String imageUrl;
    private int width;
    private int height;
    private boolean showPplTitle;

    public PplInfo() {
    }

    /**
     * The read order must match writeToParcel field for field; changing one side without the other
     * shifts every later value.
     */
    protected PplInfo(Parcel in) {
        pplNo = in.readInt();
        type = in.readString();
        imageUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
        // The boolean travels as one byte: 1 for true, 0 for false.
        showPplTitle = in.readByte() != 0;
    }

    public static final Creator<PplInfo> CREATOR = new Creator<PplInfo>() {
        @Override
        public PplInfo createFromParcel(Parcel in) {
            return new PplInfo(in);
        }

        @Override
        public PplInfo[] newArray(int size) {
            // An array of nulls, sized for the parcel framework to fill.
            return new PplInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pplNo);
        dest.writeString(type);
        dest.writeString(imageUrl);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (showPplTitle ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPplNo() {
        return pplNo;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isShowPplTitle() {
        return showPplTitle;
    }
}
