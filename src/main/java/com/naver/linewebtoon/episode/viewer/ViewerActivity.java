package com.naver.linewebtoon.episode.viewer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.naver.linewebtoon.R;

/**
 * Base of the episode viewers: reads the title and episode numbers from the intent, has the
 * subclass request the episode (requestViewerData) and hosts its viewer fragment in
 * viewer_container. T is the title type, E the episode data the subclass loads.
 */
public abstract class ViewerActivity<T, E> extends AppCompatActivity {

    public static final String EXTRA_TITLE_NO = "titleNo";
    public static final String EXTRA_EPISODE_NO = "episodeNo";

    protected FragmentManager fragmentManager;
    protected E viewerData;
    private T viewerTitle;
    private int titleNo;
    private int episodeNo;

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
