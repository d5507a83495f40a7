/*
 * Sizes a pool of four NV21 frame arrays, queues them with the camera and routes each preview
 * frame to the CameraCallback, which calls back through wrapFrame and returnBuffer. attach must
 * come after the camera is opened, and detach stops delivery. The camera field is shared by
 * onPreviewFrame, returnBuffer and detach, so after detach a returned array is no longer queued.
 */
package com.naver.webtoon.device.camera;

import android.hardware.Camera;

import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Passes a camera's preview frames to a CameraCallback: the frames come in buffers that are given
 * back to the camera once the callback is done with them.
 */
public class CameraController implements Camera.PreviewCallback, CameraFrameHandler {

    private final CameraCallback callback;
    /**
     * Keyed by array identity so that the array the camera hands back finds the ByteBuffer made
     * for it; attach clears it and fills it again for each camera.
     */
    private final Map<byte[], ByteBuffer> buffers = new IdentityHashMap<>();
    private Camera camera;

    public CameraController(CameraCallback callback) {
        this.callback = callback;
        // Registering in the constructor lets the callback return buffers from its very first
        // frame.
        callback.setFrameHandler(this);
    }

    /** Starts taking frames of the opened camera, with frames of the given size in NV21. */
    void attach(Camera camera, PreviewSize size) {
        this.camera = camera;
        buffers.clear();
        // NV21 takes 12 bits per pixel, so 640x480 gives 307200 * 3 / 2 = 460800 bytes per frame.
        int bytes = size.getWidth() * size.getHeight() * 3 / 2;
        for (int i = 0; i < 4; i++) {
            byte[] frame = new byte[bytes];
            buffers.put(frame, ByteBuffer.wrap(frame));
            // With a buffer callback the camera fills only queued arrays: a frame that is never
            // returned leaves one fewer, and with all four held, new frames are dropped.
            camera.addCallbackBuffer(frame);
        }
        // Set after the arrays are queued, so the first frame already has a buffer to land in.
        camera.setPreviewCallbackWithBuffer(this);
        callback.onStart();
    }

    void detach() {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            camera = null;
            callback.onStop();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        callback.onFrameAvailable(data, camera);
    }

    @Override
    public ByteBuffer wrapFrame(byte[] frame) {
        ByteBuffer buffer = buffers.get(frame);
        // An array that is not from this pool gets a fresh wrapper instead of a pooled one.
        return buffer != null ? buffer : ByteBuffer.wrap(frame);
    }

    @Override
    public void returnBuffer(byte[] frame) {
        // After detach the camera is null, so a late return is ignored.
        if (camera != null) {
            camera.addCallbackBuffer(frame);
        }
    }
}
