package com.naver.linewebtoon.my.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identifies the latest downloadable episode of a title. It is parcelled inside FavoriteTitle.
 */
public class LatestEpisodeDownload implements Parcelable {

    private int episodeNo;
    private int episodeSeq;

    public LatestEpisodeDownload() {
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public int getEpisodeSeq() {
        return episodeSeq;
    }

    public void setEpisodeSeq(int episodeSeq) {
        this.episodeSeq = episodeSeq;
    }

    public static final Creator<LatestEpisodeDownload> CREATOR = new Creator<LatestEpisodeDownload>() {
        @Override
        public LatestEpisodeDownload createFromParcel(Parcel in) {
            return new LatestEpisodeDownload(in);
        }

        @Override
        public LatestEpisodeDownload[] newArray(int size) {
            return new LatestEpisodeDownload[size];
        }
    };

    /**
     * Reads episodeNo and then episodeSeq, the same order writeToParcel uses.
     */
    protected LatestEpisodeDownload(Parcel in) {
        episodeNo = in.readInt();
        episodeSeq = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(episodeNo);
        dest.writeInt(episodeSeq);
    }
}
