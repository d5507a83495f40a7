/*
 * Acts as a camera frame callback: onStart creates the native tracker and onStop destroys it. Each
 * preview frame arriving between them is tracked, tested against the region, reported, then handed
 * back to the frame handler. Frames belong only in that window, as the tracker exists only then.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;

import com.naver.webtoon.device.camera.CameraCallback;
import com.naver.webtoon.device.camera.CameraFrameHandler;
import com.sensetime.stmobile.STFaceTrackingNative;
import com.sensetime.stmobile.model.STMobileFaceAction;

/**
 * Runs the face tracker on each camera preview frame and tells the callback whether a face lies
 * inside the detection region (fractions of the frame, e.g. 0..0.67 across and 0.2..0.9 down).
 */
public class FaceTrackingFrameProcessor implements CameraCallback {

    private final boolean frontCamera;
    private final RectF detectionRegion;
    private final FaceTrackingCallback callback;
    private final STFaceTrackingNative tracker = new STFaceTrackingNative();
    private CameraFrameHandler frameHandler;

    public FaceTrackingFrameProcessor(boolean frontCamera, RectF detectionRegion, FaceTrackingCallback callback) {
        this.frontCamera = frontCamera;
        this.detectionRegion = detectionRegion;
        this.callback = callback;
    }

    @Override
    public void setFrameHandler(CameraFrameHandler frameHandler) {
        this.frameHandler = frameHandler;
    }

    @Override
    public void onFrameAvailable(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The front and back cameras get different orientation codes for the tracker.
        int orientation = frontCamera ? 3 : 1;
        // The stride argument is the width, as NV21 preview rows are packed.
        STMobileFaceAction[] actions = tracker.trackFaceAction(data, ImageFormat.NV21, size.width, size.height, size.width, orientation);
        // Only the first face is tested; a null or empty result counts as no face.
        if (actions == null || actions.length == 0 || !inRegion(actions[0], size.width, size.height)) {
            callback.onFaceOutOfScreen();
        } else {
            callback.onFaceTrackingResult(frontCamera, data, size.width, size.height, actions);
        }
        // Handed back only after the callback returns; without a handler nothing is handed back.
        if (frameHandler != null) {
            frameHandler.returnBuffer(data);
        }
    }

    private boolean inRegion(STMobileFaceAction action, int width, int height) {
        Rect face = action.getFace().getRect().getRect();
        // The centre is scaled to fractions: in a 640x480 frame a centre at (200, 240) gives
        // (0.31, 0.5), inside a 0..0.67 by 0.2..0.9 region.
        return detectionRegion.contains(face.exactCenterX() / width, face.exactCenterY() / height);
    }

    @Override
    public void onStart() {
        tracker.createInstance(null, 0);
    }

    @Override
    public void onStop() {
        tracker.destroy();
    }

    @Override
    public void run() {
    }
}
