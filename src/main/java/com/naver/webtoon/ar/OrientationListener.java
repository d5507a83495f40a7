/*
 * MotionManager calls this once per sensor reading, on its handler's looper.
 */
package com.naver.webtoon.ar;

/** Told each time the device's orientation was read. */
public interface OrientationListener {
    void onOrientationUpdate(Orientation orientation);
}
