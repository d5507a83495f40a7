/*
 * Describes an episode's downloadable resource. ORMLite stores it in table "Asset" with a
 * generated id. It also travels between components as a Parcelable, whose write and read sides
 * must keep the same field order. Getters are the only access; the fields are filled either from
 * the database or from a parcel.
 */
package com.naver.linewebtoon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The downloadable resource file of an episode (effect toons), as the episode info names it and
 * as the download keeps it to resume a partial download: same size and modify time = same file.
 */
@DatabaseTable(tableName = "Asset")
public class Asset implements Parcelable {

    /**
     * The row id ORMLite assigns. It is not written to the parcel, so a copy built from a parcel
     * has id 0.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int titleNo;
    @DatabaseField
    private int episodeNo;
    @DatabaseField
    private String downloadUrl;
    @DatabaseField
    private long filesize;
    @DatabaseField
    private long modifyYmdt;

    public Asset() {
    }

    /**
     * Reads in the exact order writeToParcel writes: two ints, a string, then two longs. Changing
     * either side alone would shift every value after the change.
     */
    protected Asset(Parcel in) {
        titleNo = in.readInt();
        episodeNo = in.readInt();
        downloadUrl = in.readString();
        filesize = in.readLong();
        modifyYmdt = in.readLong();
    }

    /**
     * The Parcelable contract needs this creator to rebuild instances and arrays from a parcel.
     */
    public static final Creator<Asset> CREATOR = new Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };

    /**
     * Writes every field except id, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleNo);
        dest.writeInt(episodeNo);
        dest.writeString(downloadUrl);
        dest.writeLong(filesize);
        dest.writeLong(modifyYmdt);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getFilesize() {
        return filesize;
    }

    public long getModifyYmdt() {
        return modifyYmdt;
    }
}
