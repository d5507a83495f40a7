package com.naver.linewebtoon.cn.episode.viewer.effect;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;

/**
 * Holds one value per key, created on first request. The holders are never replaced, so observers
 * attached to them keep working.
 */
public class TitleMeetServiceData extends ViewModel {
    private MutableLiveData<Integer> indexData;
    private MutableLiveData<String> shareTextData;
    /** Image of the meet share (the mission's result picture), shared with the episode. */
    private final java.util.concurrent.atomic.AtomicReference<String> shareUrl = new java.util.concurrent.atomic.AtomicReference<>();

    public java.util.concurrent.atomic.AtomicReference<String> getShareUrl() {
        return shareUrl;
    }

    public MutableLiveData<Integer> getIndex() {
        if (indexData == null) {
            indexData = new MutableLiveData<>();
        }
        return indexData;
    }

    public MutableLiveData<String> getShareText() {
        if (shareTextData == null) {
            shareTextData = new MutableLiveData<>();
        }
        return shareTextData;
    }

    /**
     * A null root is ignored. Keys that are absent leave their holders unchanged.
     */
    public void parseData(com.google.gson.JsonObject root) {
        if (root == null) {
            return;
        }

        JsonElement indexNode = root.get("index");
        if (indexNode != null) {
            getIndex().setValue(indexNode.getAsInt());
        }

        JsonElement shareNode = root.get("shareText");
        if (shareNode != null) {
            // The value is stored, so getShareText() is updated by this method.
            getShareText().setValue(shareNode.getAsString());
        }
    }
}
