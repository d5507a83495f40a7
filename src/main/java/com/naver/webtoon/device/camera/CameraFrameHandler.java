package com.naver.webtoon.device.camera;

import java.nio.ByteBuffer;

/** Hands preview frames to a CameraCallback in the camera's reusable buffers. */
public interface CameraFrameHandler {

    /** The buffer a frame's bytes came in. */
    ByteBuffer wrapFrame(byte[] frame);

    /** Gives a frame's buffer back to the camera for the next frame. */
    void returnBuffer(byte[] frame);
}
