/*
 * An immutable width and height pair that CameraController multiplies to size each NV21 frame
 * buffer.
 */
package com.naver.webtoon.device.camera;

/** The size of the frames a camera sends, in pixels (landscape: width is the long side). */
public class PreviewSize {
    private final int width;
    private final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
