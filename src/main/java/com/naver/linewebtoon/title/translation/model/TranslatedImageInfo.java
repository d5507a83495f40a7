package com.naver.linewebtoon.title.translation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;

/**
 * Image entry for a translated episode. Only the JSON key of the URL differs from the parent type.
 */
public class TranslatedImageInfo extends ImageInfo {

    public static final Parcelable.Creator<TranslatedImageInfo> CREATOR = new Parcelable.Creator<TranslatedImageInfo>() {
        @Override
        public TranslatedImageInfo createFromParcel(Parcel parcel) {
            return new TranslatedImageInfo(parcel);
        }

        @Override
        public TranslatedImageInfo[] newArray(int size) {
            return new TranslatedImageInfo[size];
        }
    };

    public static final String IMAGE_URL = "imageUrl";

    public TranslatedImageInfo() {
    }

    /**
     * Maps the inherited URL to the JSON key "imageUrl".
     */
    @Override
    @JsonGetter(IMAGE_URL)
    public String getUrl() {
        return super.getUrl();
    }

    @Override
    @JsonSetter(IMAGE_URL)
    public void setUrl(String url) {
        super.setUrl(url);
    }

    /**
     * Adds no fields, so unparcelling is entirely the parent's work.
     */
    public TranslatedImageInfo(Parcel dest) {
        super(dest);
    }
}
