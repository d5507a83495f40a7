package com.naver.linewebtoon.episode.viewer;

import android.os.Bundle;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

public interface EpisodeViewerView {
    void showEpisode(EpisodeViewerData data);

    boolean isViewerVisible();

    void onRestoreViewerState(Bundle savedInstanceState);

    /**
     * Optional hook; no-op by default.
     */
    default void onViewerStarted() {

    }

    default void onToolbarVisibilityChanged(boolean isShow) {

    }
}
