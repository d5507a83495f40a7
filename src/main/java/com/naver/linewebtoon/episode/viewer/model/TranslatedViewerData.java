package com.naver.linewebtoon.episode.viewer.model;

import android.os.Parcel;

import com.naver.linewebtoon.title.translation.model.TranslatedImageInfo;

import java.util.List;

public class TranslatedViewerData extends EpisodeViewerData {

    /**
     * Unparcels the image list with the TranslatedImageInfo class loader so entries come back as
     * that subclass; other reading is inherited.
     */
    @Override
    protected List<ImageInfo> readImageInfoList(Parcel in) {
        return in.readArrayList(TranslatedImageInfo.class.getClassLoader());
    }
}
