package com.naver.linewebtoon.cn.episode.viewer.effect;

import android.arch.lifecycle.m;
import android.arch.lifecycle.s;

import com.google.gson.o;

/**
 * Holds one value per key, created on first request. The holders are never replaced, so observers
 * attached to them keep working.
 */
public class TitleMeetServiceData extends s {
    private m<Integer> indexData;
    private m<String> shareTextData;

    public m<Integer> getIndex() {
        if (indexData == null) {
            indexData = new m<>();
        }
        return indexData;
    }

    public m<String> getShareText() {
        if (shareTextData == null) {
            shareTextData = new m<>();
        }
        return shareTextData;
    }

    /**
     * A null root is ignored. Keys that are absent leave their holders unchanged.
     */
    public void parseData(com.google.gson.m root) {
        if (root == null) {
            return;
        }

        o indexNode = root.b("index");
        if (indexNode != null) {
            getIndex().setValue(indexNode.l());
        }

        o shareNode = root.b("shareText");
        if (shareNode != null) {
            // The value is read but not stored, so getShareText() is not updated by this method.
            shareNode.d();
        }
    }
}
