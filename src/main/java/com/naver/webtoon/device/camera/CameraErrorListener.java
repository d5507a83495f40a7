/*
 * Both methods default to doing nothing, so an implementer overrides only the event it needs.
 */
package com.naver.webtoon.device.camera;

/** Told when a camera has started showing frames, or could not be opened. */
public interface CameraErrorListener {

    default void onCameraStarted() {
    }

    default void onCameraError() {
    }
}
