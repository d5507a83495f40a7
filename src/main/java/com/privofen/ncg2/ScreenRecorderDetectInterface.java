/*
 * Contract for a detector: init gives it a Context, detect answers whether a recorder is present,
 * two getters name the found app, and release ends its use.
 */
package com.privofen.ncg2;

import android.content.Context;

/**
 * A way of finding screen recorders on the device (see ScreenRecorderDetectorByBlackList).
 */
public interface ScreenRecorderDetectInterface {
    void init(Context context);

    void release();

    boolean detect();

    String getDetectedAppName();

    String getDetectedAppPackageName();
}
