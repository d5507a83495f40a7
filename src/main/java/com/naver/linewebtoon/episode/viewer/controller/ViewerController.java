/*
 * Observes the activity's lifecycle from construction. Each start from idle records the episode
 * and schedules a tick on the main looper; the tick adds read time every minute and reschedules
 * itself. hide removes the pending tick, so only full minutes count, and a stretch under a minute
 * adds nothing. The running flag stops repeated show or resume calls from stacking ticks or
 * recording the episode twice in one stretch.
 */
package com.naver.linewebtoon.episode.viewer.controller;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.naver.linewebtoon.common.enums.TitleType;

import java.util.concurrent.TimeUnit;

import app.session.ReadProgressTracker;

/**
 * Reading tracker of a viewer: while it runs (start/show/resume) it marks the episode as read and
 * adds a minute of read time to ReadProgressTracker for each minute on screen; the daily read
 * tasks count these. It stops on hide, when the activity pauses, and for a locked episode.
 */
public class ViewerController implements DefaultLifecycleObserver {
    private static final long TICK = TimeUnit.MINUTES.toMillis(1);

    private final FragmentActivity activity;
    private final TitleType titleType;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int titleNo;
    private int episodeNo;
    private boolean unlocked = true;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // loadPrefs is called before each tracker update, here as in start.
            ReadProgressTracker.getInstance().loadPrefs();
            ReadProgressTracker.getInstance().incrementReadTime();
            // Rescheduling from inside the runnable keeps one tick a minute until hide removes it.
            handler.postDelayed(this, TICK);
        }
    };

    public ViewerController(FragmentActivity activity, TitleType titleType) {
        this.activity = activity;
        this.titleType = titleType;
        if (activity != null) {
            activity.getLifecycle().addObserver(this);
        }
    }

    /**
     * Sets only the title. episodeNo stays 0 until setEpisode, so start records no episode before
     * then.
     */
    public static ViewerController create(FragmentActivity activity, TitleType titleType, int titleNo) {
        ViewerController controller = new ViewerController(activity, titleType);
        controller.titleNo = titleNo;
        return controller;
    }

    public void setEpisode(int titleNo, int episodeNo) {
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
        // Locking stops a running timer at once. Unlocking does not restart it; a later start,
        // show or resume does.
        if (!unlocked) {
            hide();
        }
    }

    public void start() {
        // Returns without doing anything if already running, locked, without an activity, or while
        // the activity finishes.
        if (running || !unlocked || activity == null || activity.isFinishing()) {
            return;
        }
        running = true;
        // 0 or less means no episode was set, so only time is counted.
        if (episodeNo > 0) {
            ReadProgressTracker.getInstance().loadPrefs();
            ReadProgressTracker.getInstance().addReadEpisode(episodeNo);
        }
        // The first minute is added one full minute after start, not at once.
        handler.postDelayed(tick, TICK);
    }

    public void show() {
        start();
    }

    public void resume() {
        start();
    }

    public void hide() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void release() {
        // After the observer is removed, the lifecycle no longer calls onPause or onDestroy here.
        hide();
        if (activity != null) {
            activity.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        hide();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        release();
    }

}
