/*
 * Callers start it, set the display rotation as the screen turns, read the orientation matrix
 * while it runs, and stop it; SensorArTracker implements it.
 */
package com.naver.webtoon.device.ar.tracker;

import com.naver.webtoon.device.sensor.math.Matrix4;

/** Follows how the device is turned; the AR views place their scene with it. */
public interface ArTracker {

    /** Starts following; false when the device has no sensor for it. */
    boolean start();

    void stop();

    /** The display's rotation (Surface.ROTATION_*), so the orientation matches the screen. */
    void setDisplayRotation(int displayRotation);

    /** The current rotation (world to screen); identity until a reading came. */
    Matrix4 getOrientation();
}
