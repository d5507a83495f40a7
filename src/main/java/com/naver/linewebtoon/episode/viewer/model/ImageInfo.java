/*
 * Stored through ORMLite annotations and passed around as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them: id, url, width, height,
 * sortOrder, cutId, backgroundColor, then exceptionOccured as one byte. A new field must be added
 * at the same place in both.
 */
package com.naver.linewebtoon.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One cut image of an episode: its path on the image server, size, order and comment cut id.
 * Stored in the ImageInfo table for episodes kept offline.
 */
@DatabaseTable
public class ImageInfo implements Parcelable {
    /**
     * With generatedId, ORMLite assigns the id on insert; a new instance holds 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String url;
    @DatabaseField
    private int width;
    @DatabaseField
    private int height;
    @DatabaseField
    private int sortOrder;
    @DatabaseField
    private int cutId;
    @DatabaseField
    private String backgroundColor;

    /**
     * Not annotated, so it is not stored in the table. It lives only in memory and in the parcel,
     * and a row read back from the table has it false.
     */
    private boolean exceptionOccured;

    public ImageInfo() {
    }

    protected ImageInfo(Parcel in) {
        id = in.readInt();
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        sortOrder = in.readInt();
        cutId = in.readInt();
        backgroundColor = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes 1 for true.
        exceptionOccured = in.readByte() != 0;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Apart from exceptionOccured, url is the only field with a setter. The others are filled by
     * ORMLite, by a parcel, or by Gson as in ViewerDataFactory.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getCutId() {
        return cutId;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isExceptionOccured() {
        return exceptionOccured;
    }

    public void setExceptionOccured(boolean exceptionOccured) {
        this.exceptionOccured = exceptionOccured;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(sortOrder);
        dest.writeInt(cutId);
        dest.writeString(backgroundColor);
        dest.writeByte((byte) (exceptionOccured ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
