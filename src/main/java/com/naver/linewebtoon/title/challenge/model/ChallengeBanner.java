/*
 * Carries one banner's image URL, link URL and full-screen flag between components as a
 * Parcelable. The parcel constructor and writeToParcel must keep the same field order, imageUrl,
 * linkUrl, fullScreen, or a banner read back gets its fields swapped.
 */
package com.naver.linewebtoon.title.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The promotion banner over the challenge titles: its image and the link it opens (full screen or not). */
public class ChallengeBanner implements Parcelable {

    private String imageUrl;
    private String linkUrl;
    private boolean fullScreen;

    public ChallengeBanner() {
    }

    protected ChallengeBanner(Parcel in) {
        imageUrl = in.readString();
        linkUrl = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        fullScreen = in.readByte() != 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(linkUrl);
        dest.writeByte((byte) (fullScreen ? 1 : 0));
    }

    /**
     * A subclass needs its own CREATOR to come back from a parcel as its own type.
     */
    public static final Creator<ChallengeBanner> CREATOR = new Creator<ChallengeBanner>() {
        @Override
        public ChallengeBanner createFromParcel(Parcel in) {
            return new ChallengeBanner(in);
        }

        @Override
        public ChallengeBanner[] newArray(int size) {
            return new ChallengeBanner[size];
        }
    };
}
