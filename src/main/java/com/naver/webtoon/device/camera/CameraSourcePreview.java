package com.naver.webtoon.device.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;

/**
 * TextureView that starts the camera once both a camera is set and its surface exists, whichever
 * arrives last.
 */
public class CameraSourcePreview extends TextureView implements TextureView
    .SurfaceTextureListener {

    private CameraConfig camera;

    private boolean surfaceReady = false;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    private void startIfReady() {
        // Guards against starting twice and against starting before onSurfaceTextureAvailable
        // supplies a texture.
        if (surfaceReady && camera != null && !camera.isStarted()) {
            camera.start(getSurfaceTexture());
            // Measuring depends on the camera preview size, so the layout is redone once the
            // camera starts.
            requestLayout();
        }
    }

    public void setCamera(CameraConfig camera) throws IOException {
        this.camera = camera;
        if (this.camera != null && !this.camera.isStarted()) {
            startIfReady();
        }
    }

    public void release() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stop();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceReady = true;
        startIfReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceReady = false;
        stopPreview();
        // release stops the camera again and drops it, so a new camera must be passed to setCamera
        // after the surface returns. Returning true lets the framework release the texture.
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        surfaceReady = false;
        stopPreview();
        release();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(camera == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        PreviewSize size = camera.getPreviewSize();
        if(size == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Assumes the parent is a View that has already been measured; the camera frame is fitted
        // inside it.
        int parentWidth = ((View) getParent()).getMeasuredWidth();
        int parentHeight = ((View) getParent()).getMeasuredHeight();

        // Taking the smaller scale keeps the whole frame visible with its aspect ratio: a 1280x720
        // preview in 1080x1920 scales by 0.84375 to 1080x607.
        float ratio = Math.min(
            (float) parentWidth / (float) size.getWidth(),
            (float) parentHeight / (float) size.getHeight()
        );

        int width = computeWidth(widthMeasureSpec, ratio);
        int height = computeHeight(heightMeasureSpec, ratio);

        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), resolveSizeAndState
            (height, heightMeasureSpec, 0));
    }

    private int computeHeight(int measureSpec, float ratio) {
        PreviewSize size = camera.getPreviewSize();
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int height = specSize;

        // EXACTLY keeps the given size; other modes use the scaled preview height, which
        // resolveSizeAndState then caps for AT_MOST.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            height = (int) (ratio * size.getHeight());
        } else if (specMode == MeasureSpec.EXACTLY) {
            height = specSize;
        }

        return height;
    }

    private int computeWidth(int measureSpec, float ratio) {
        PreviewSize size = camera.getPreviewSize();
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int width = specSize;

        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            width = (int) (ratio * size.getWidth());
        } else if (specMode == MeasureSpec.EXACTLY) {
            width = specSize;
        }

        return width;
    }

    public CameraConfig getCamera() {
        return camera;
    }
}
