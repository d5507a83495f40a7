/*
 * Carries one type string through a Parcel: writeToParcel writes it, and the Parcel constructor,
 * which CREATOR uses, reads it back.
 */
package com.naver.linewebtoon.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

/** An extra feature of a title or episode; its type is e.g. "MEET" for a meet toon. */
public class ExtraFeature implements Parcelable {
    private String type;

    /**
     * Leaves type null, so getType returns null until the field is filled.
     */
    public ExtraFeature() {
    }

    protected ExtraFeature(Parcel in) {
        type = in.readString();
    }

    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable unmarshalling needs this public static field named CREATOR.
     */
    public static final Creator<ExtraFeature> CREATOR = new Creator<ExtraFeature>() {
        @Override
        public ExtraFeature createFromParcel(Parcel in) {
            return new ExtraFeature(in);
        }

        @Override
        public ExtraFeature[] newArray(int size) {
            return new ExtraFeature[size];
        }
    };
}
