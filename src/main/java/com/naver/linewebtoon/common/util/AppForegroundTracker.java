/*
 * One shared instance counts the activities that are between onActivityStarted and
 * onActivityStopped. The app is treated as in the foreground while that count is above zero.
 * attach must run before the first activity starts; otherwise screens already started are not
 * counted. Calling it twice registers the callbacks twice, and every start and stop then counts
 * double.
 */
package com.naver.linewebtoon.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Whether one of the app's screens is started (the app is in the foreground), counted from the
 * activity lifecycle; the application attaches it at its start.
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly, so getInstance needs no locking and always returns the same object.
     */
    private static final AppForegroundTracker INSTANCE = new AppForegroundTracker();

    private int startedActivities;

    public static AppForegroundTracker getInstance() {
        return INSTANCE;
    }

    /** Counts the screens of this application from now on. */
    public void attach(Application application) {
        // Resets the count so that only screens started after registration are counted.
        startedActivities = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going below zero when a stop arrives for a screen started before
        // attach.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
