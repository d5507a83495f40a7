/*
 * Default answers let each viewer fragment implement only what it has: no container gives null,
 * online is assumed, and state, listener and readiness calls are dropped. Several methods only
 * forward to one base method, so overriding the base method also covers its aliases.
 */
package com.naver.linewebtoon.episode.viewer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

/**
 * What a viewer fragment (scroll, cut or effect viewer) offers its host activity and the
 * fragments it holds (footer, ads): the episode handed to it, its state, the view the episode
 * scrolls in and scroll listeners on it, and the effect listener. Each viewer answers the parts
 * it has; the rest answer nothing.
 */
public interface ViewerCallback {

    /**
     * This is the base of the view chain: getViewerWidget, getViewerView and getEffectContainer
     * all end here, so overriding only this method answers all three.
     */
    default View getViewerContainer() {
        return null;
    }

    default void addScrollListener(RecyclerView.OnScrollListener listener) {
    }

    default void onViewerDataLoaded(EpisodeViewerData viewerData) {
    }

    default void restoreState(Bundle savedInstanceState) {
    }

    /** The effect viewer takes its mode (local, title type) back from saved arguments. */
    default void restoreFromBundle(Bundle args) {
        restoreState(args);
    }

    /** The episode to show (the effect viewer's name for onViewerDataLoaded). */
    default void setViewerData(EpisodeViewerData viewerData) {
        onViewerDataLoaded(viewerData);
    }

    default void onDownloadStateChanged(boolean downloading) {
    }

    default void onViewerReady() {
    }

    default boolean isOnline() {
        return true;
    }

    default boolean isOnlineMode() {
        return isOnline();
    }

    default View getViewerWidget() {
        return getViewerContainer();
    }

    default View getViewerView() {
        return getViewerWidget();
    }

    default View getEffectContainer() {
        return getViewerContainer();
    }

    default void setViewerListener(EffectViewerListener listener) {
    }

    /**
     * Forwards to setViewerListener, so a viewer that overrides either one receives the listener.
     */
    default void setEffectListener(EffectViewerListener listener) {
        setViewerListener(listener);
    }
}
