/*
 * Frame and lifecycle callbacks for a running camera; as a Runnable the same object can also be
 * run as a task.
 */
package com.naver.webtoon.device.camera;

import android.hardware.Camera;

/** What a screen does with a running camera: gets each preview frame, and hears when it opens and closes. */
public interface CameraCallback extends Runnable {

    void setFrameHandler(CameraFrameHandler frameHandler);

    void onFrameAvailable(byte[] data, Camera camera);

    void onStart();

    void onStop();
}
