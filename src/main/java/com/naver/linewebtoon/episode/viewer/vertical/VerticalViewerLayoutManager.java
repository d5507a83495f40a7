package com.naver.linewebtoon.episode.viewer.vertical;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays the episode images of the vertical viewer out top to bottom.
 */
public class VerticalViewerLayoutManager extends LinearLayoutManager {

    public VerticalViewerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
