package com.naver.webtoon.device.camera.gl;

/**
 * Static bindings to the native livefilter library, loaded when this class is first used.
 */
public class LiveFilterLib {

    static {
        System.loadLibrary("livefilter");
    }

    public static native void nCreated();
    public static native void nChanged(int width, int height);
    public static native void nUpdateDrawFrame();
    public static native void nEnableRect(int enable);
    public static native void nSetCameraPreviewData(byte[] data, int width, int height);
    public static native void nSetCameraBitmap(int[] pixels, int width, int height);
    public static native void nSetRectBitmap(int[] pixels, int width, int height);
    public static native void nSetRectRegion(int left, int top, int right, int bottom);
    public static native void nOnTouchEvent(int action, int x, int y);

    public static native void nStart();
    public static native void nStop();

    /**
     * Fills pixl with the current frame, so it must hold at least w times h entries.
     */
    public static native void snap(int w, int h, int []pixl);
}
