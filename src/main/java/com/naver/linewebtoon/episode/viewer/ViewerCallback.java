package com.naver.linewebtoon.episode.viewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a viewer fragment offers the fragments it holds (footer, ads): the view the episode
 * scrolls in, and scroll listeners on it.
 */
public interface ViewerCallback {

    View getViewerContainer();

    void addScrollListener(RecyclerView.OnScrollListener listener);
}
