/*
 * Built through Builder, it opens the camera facing the wanted way on the first start and picks
 * the supported preview size, frame-rate range and focus mode closest to the request. It then
 * attaches the preview surface and an optional controller before starting the preview. stop halts
 * the preview and detaches the controller but keeps the camera open for a later start, while
 * release also frees the camera. Any failure while starting releases everything and reports
 * onCameraError.
 */
package com.naver.webtoon.device.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.List;

/**
 * One camera as a screen wants it (facing, preview size, frame rate, focus): opened on a
 * CameraSourcePreview's surface by start, closed by release.
 */
public class CameraConfig {

    private final int facing;
    private final int requestedWidth;
    private final int requestedHeight;
    private final float requestedFps;
    private final boolean autoFocus;
    private final CameraController controller;
    private final CameraErrorListener listener;

    /**
     * Open from the first successful start until release; a start after stop reuses it without
     * reconfiguring.
     */
    private Camera camera;
    /**
     * Set by configure, so null until the camera was first opened.
     */
    private PreviewSize previewSize;
    /**
     * True only after startPreview succeeded; stop clears it.
     */
    private boolean started;

    private CameraConfig(Builder builder) {
        facing = builder.facing;
        requestedWidth = builder.width;
        requestedHeight = builder.height;
        requestedFps = builder.fps;
        autoFocus = builder.autoFocus;
        controller = builder.controller;
        listener = builder.listener;
    }

    public boolean isStarted() {
        return started;
    }

    public PreviewSize getPreviewSize() {
        return previewSize;
    }

    /** Opens the camera (once) and shows its preview on the surface. */
    public void start(SurfaceTexture surface) {
        try {
            // Configured only when opened, so later starts keep the first settings and
            // previewSize.
            if (camera == null) {
                camera = Camera.open(findCameraId(facing));
                configure(camera);
            }
            camera.setPreviewTexture(surface);
            if (controller != null) {
                // The controller gets the camera and the chosen preview size before the preview
                // begins.
                controller.attach(camera, previewSize);
            }
            camera.startPreview();
            started = true;
            if (listener != null) {
                listener.onCameraStarted();
            }
        } catch (Exception e) {
            // release runs stop and frees the camera, so a later start opens it afresh; started
            // stays false.
            release();
            if (listener != null) {
                listener.onCameraError();
            }
        }
    }

    public void stop() {
        // stopPreview is skipped when the preview never started, as after a failed start.
        if (camera != null && started) {
            camera.stopPreview();
        }
        if (controller != null) {
            // detach runs whenever a controller exists, even if attach never ran.
            controller.detach();
        }
        started = false;
    }

    public void release() {
        stop();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void configure(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Picks the size with the smallest sum of width and height differences: for
                // 1024x768, 1280x720 scores 256+48=304 and 800x600 scores 224+168=392, so 1280x720
                // wins; ties keep the earlier size.
                if (best == null || Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight)
                        < Math.abs(best.width - requestedWidth) + Math.abs(best.height - requestedHeight)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            previewSize = new PreviewSize(best.width, best.height);
        } else {
            // With no list, no preview size is set on the camera and the requested one is
            // reported.
            previewSize = new PreviewSize(requestedWidth, requestedHeight);
        }
        // Camera fps ranges are in thousandths of a frame per second, so 30 becomes 30000.
        int fps = (int) (requestedFps * 1000);
        List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
        if (ranges != null) {
            for (int[] range : ranges) {
                // The first range that contains the rate is used, such as 15000 to 30000 for
                // 30000; if none does, the camera's default range stays.
                if (fps >= range[0] && fps <= range[1]) {
                    parameters.setPreviewFpsRange(range[0], range[1]);
                    break;
                }
            }
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous video focus is set only when asked for and supported; otherwise the focus
        // mode is left as it is.
        if (autoFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
    }

    /** The id of the first camera facing that way (Camera.CameraInfo.CAMERA_FACING_*), else 0. */
    private static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return 0;
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults: back camera, 1024x768, 30 fps, no autofocus, no controller and no listener.
         */
        private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        private int width = 1024;
        private int height = 768;
        private float fps = 30f;
        private boolean autoFocus;
        private CameraController controller;
        private CameraErrorListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The camera facing of a preview mode: 1 (self camera) the front one, else the back one. */
        public static int facingFor(int mode) {
            return mode == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            this.fps = fps;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocus) {
            this.autoFocus = autoFocus;
            return this;
        }

        public Builder setCameraController(CameraController controller) {
            this.controller = controller;
            return this;
        }

        public Builder setCameraListener(CameraErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public CameraConfig build() {
            return new CameraConfig(this);
        }
    }
}
