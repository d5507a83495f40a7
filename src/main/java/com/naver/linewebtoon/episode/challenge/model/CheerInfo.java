package com.naver.linewebtoon.episode.challenge.model;

import androidx.databinding.BaseObservable;

/**
 * Observable model: each setter notifies data binding so bound views refresh when cheer state
 * changes.
 */
public class CheerInfo extends BaseObservable {
    private int cheerCount;
    private boolean cheerResult;

    public CheerInfo() {
    }

    public CheerInfo(int cheerCount, boolean cheerResult) {
        this.cheerCount = cheerCount;
        this.cheerResult = cheerResult;
    }

    public int getCheerCount() {
        return cheerCount;
    }

    public boolean isCheerResult() {
        return cheerResult;
    }

    public void setCheerCount(int cheerCount) {
        this.cheerCount = cheerCount;
        // Passes the generated binding id for the cheer count property; it must match the BR
        // constant or bound views will not update.
        notifyPropertyChanged(8);
    }

    public void setCheerResult(boolean cheerResult) {
        this.cheerResult = cheerResult;
        // Passes the generated binding id for the cheer result property; it must stay in step with
        // the BR constants.
        notifyPropertyChanged(14);
    }
}
