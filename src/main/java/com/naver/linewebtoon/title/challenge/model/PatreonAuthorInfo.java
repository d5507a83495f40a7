/*
 * Holds an author's Patreon URL and user id and moves them through Bundles as a Parcelable. The
 * fields are package-private with getters only, so outside the package they are read-only; the
 * default constructor leaves both null.
 */
package com.naver.linewebtoon.title.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A challenge author's Patreon page, passed to the viewer in its arguments. */
public class PatreonAuthorInfo implements Parcelable {
    public static final Creator<PatreonAuthorInfo> CREATOR = new Creator<PatreonAuthorInfo>() {
        @Override
        public PatreonAuthorInfo createFromParcel(Parcel in) {
            return new PatreonAuthorInfo(in);
        }

        @Override
        public PatreonAuthorInfo[] newArray(int size) {
            return new PatreonAuthorInfo[size];
        }
    };
    String patronUrl;
    String userId;

    public PatreonAuthorInfo() {
    }

    protected PatreonAuthorInfo(Parcel in) {
        // Reads in the order writeToParcel writes, patronUrl then userId; changing one side alone
        // swaps the two strings.
        patronUrl = in.readString();
        userId = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public String getPatronUrl() {
        return patronUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patronUrl);
        dest.writeString(userId);
    }
}
