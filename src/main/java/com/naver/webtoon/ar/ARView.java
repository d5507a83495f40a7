package com.naver.webtoon.ar;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;


import com.naver.webtoon.device.sensor.math.Vector3;

import logging.Logger;

/**
 * Base view that turns orientation updates from MotionManager into screen positions, with one
 * horizontal scale used for both axes.
 */
public abstract class ARView extends FrameLayout implements SensorEventListener, MotionManager.MotionListener, OrientationListener {
    private Orientation orientation;
    private float pixelsPerDegree;

    protected MotionManager motionManager;
    private boolean initialized = false;

    private int centerX;
    private int centerY;

    public ARView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public ARView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ARView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        motionManager = new MotionManager(Looper.myLooper());
        motionManager.setListener(this);
        // Forty-five degrees of rotation span the full display width; on a 1080-pixel screen that
        // is 24 pixels per degree.
        pixelsPerDegree = getResources().getDisplayMetrics().widthPixels / 45f;

        // The center comes from the display metrics, not the view size, so it stays fixed when the
        // view is resized.
        centerX = getResources().getDisplayMetrics().widthPixels / 2;
        centerY = getResources().getDisplayMetrics().heightPixels / 2;
    }

    /**
     * Both sensor callbacks are final and empty; orientation arrives through onOrientationUpdate
     * instead.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent event) {}

    public void pause2() {
        if (motionManager != null) {
            motionManager.onPause(getContext());
        }
    }

    protected abstract void onFirstOrientation(float azimuth, float pitch, float roll);

    protected abstract void onOrientationChanged(float azimuth, float pitch, float roll);

    public void resume2() {
        Logger.debug("resume()");
        if (motionManager != null) {
            motionManager.onResume(getContext());
            Logger.debug("resume() mMotionManager.onResume");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resume2();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause2();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Point screenSize = new Point(w, h);

        motionManager.setScreenSize(screenSize);
    }

    @Override
    public void onOrientationUpdate(Orientation orientation) {
        this.orientation = orientation;

        // onFirstOrientation runs only once per view instance, and always before the first
        // onOrientationChanged with the same values.
        if (!initialized) {
            initialized = true;
            onFirstOrientation(this.orientation.getAzimuth(), this.orientation.getPitch(), this.orientation.getRoll());
        }

        onOrientationChanged(this.orientation.getAzimuth(), this.orientation.getPitch(), this.orientation.getRoll());
    }

    // Maps an angle relative to the current orientation to a screen coordinate
    protected float toScreenX(float x) {
        // The difference is folded into -180 to 180, so 350 minus 10 gives -20 and 10 minus 350
        // gives 20. Calling this before the first orientation update throws, since
        // orientation is still null.
        float dx = orientation.getAzimuth() - x;
        if (dx > 180) {
            dx -= 360;
        } else if (dx < -180) {
            dx += 360;
        }
        return centerX + (pixelsPerDegree * dx);
    }

    protected float toScreenY(float y) {
        // Uses the same pixels-per-degree as the horizontal axis, so the vertical scale also
        // follows the display width.
        float dy = orientation.getPitch() - y;
        if (dy > 180) {
            dy -= 360;
        }
        return centerY + (pixelsPerDegree * dy);
    }

    protected PointF rotatePoint(float x, float y, float rotate, float pivotX, float pivotY) {
        float[] points = new float[9];
        Matrix matrix = new Matrix();
        matrix.postTranslate(x, y);
        matrix.postRotate(rotate, pivotX, pivotY);
        // After a translate then rotate, indexes 2 and 5 of the 3x3 values hold the translated x
        // and y of the point.
        matrix.getValues(points);

        Logger.debug(String.format("onChangeDegree x = %.0f(%.0f), y = %.2f(%.0f), rotate = %.2f, center (%.2f, %.2f)",
                points[2], x, points[5], y, rotate, pivotX, pivotY));

        return new PointF(points[2], points[5]);
    }

    protected static double angleBetween(Vector3 pointOrigin, Vector3 pointDest) {
        // Returns degrees in the range -180 to 180, measured from the positive x axis using only x
        // and y.
        return Math.atan2(pointDest.y - pointOrigin.y, pointDest.x - pointOrigin.x) * 180.0 / Math.PI;
    }
}
