package com.naver.linewebtoon.episode.viewer;

import com.naver.linewebtoon.base.BaseActivity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.naver.linewebtoon.R;
import com.naver.linewebtoon.episode.viewer.controller.LikeItCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the episode viewers: reads the title and episode numbers from the intent, has the
 * subclass request the episode (requestViewerData) and hosts its viewer fragment in
 * viewer_container. T is the title type, E the episode data the subclass loads.
 */
public abstract class ViewerActivity<T, E> extends BaseActivity {

    public static final String EXTRA_TITLE_NO = "titleNo";
    public static final String EXTRA_EPISODE_NO = "episodeNo";

    protected FragmentManager fragmentManager;
    protected E viewerData;
    private T viewerTitle;
    private int titleNo;
    private int episodeNo;
    private final Map<String, LikeItCallback> likeItCallbacks = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        setContentView(R.layout.activity_viewer);
        readIntent(getIntent());
        requestViewerData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
        requestViewerData();
    }

    private void readIntent(Intent intent) {
        titleNo = intent.getIntExtra(EXTRA_TITLE_NO, -1);
        episodeNo = intent.getIntExtra(EXTRA_EPISODE_NO, -1);
    }

    /** Loads the episode of getTitleNo()/getEpisodeNo() and shows it. */
    public abstract void requestViewerData();

    /** Number of the episode after the shown one; 0 when there is none. */
    protected int getNextEpisodeNo() {
        return 0;
    }

    /** Number of the episode before the shown one; 0 when there is none. */
    protected int getPreviousEpisodeNo() {
        return 0;
    }

    public void loadNextEpisode() {
        loadEpisode(getNextEpisodeNo());
    }

    public void loadPrevEpisode() {
        loadEpisode(getPreviousEpisodeNo());
    }

    private void loadEpisode(int episodeNo) {
        if (episodeNo > 0) {
            this.episodeNo = episodeNo;
            viewerData = null;
            requestViewerData();
        }
    }

    /** Registers, under a key, a view that shows the like state; the same key replaces it. */
    public void addLikeItCallback(String key, LikeItCallback callback) {
        likeItCallbacks.put(key, callback);
    }

    public void removeLikeItCallback(String key) {
        likeItCallbacks.remove(key);
    }

    protected void notifyLikeItChanged(int episodeNo, boolean isLikeIt, int likeItCount) {
        for (LikeItCallback callback : likeItCallbacks.values()) {
            callback.onLikeItChanged(episodeNo, isLikeIt, likeItCount);
        }
    }

    public int getTitleNo() {
        return titleNo;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    protected void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public T getViewerTitle() {
        return viewerTitle;
    }

    public T getCurrentTitle() {
        return viewerTitle;
    }

    protected void setViewerTitle(T viewerTitle) {
        this.viewerTitle = viewerTitle;
    }

    public E getViewerData() {
        return viewerData;
    }
}
