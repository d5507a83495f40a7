/*
 * Registers for the rotation vector sensor on start and, on each reading, builds a rotation
 * matrix, remaps its axes for the stored display rotation and writes the result into a single
 * Matrix4. getOrientation always returns that same Matrix4 instance, so its holders see each later
 * reading through it. A new display rotation takes effect from the next reading.
 */
package com.naver.webtoon.device.ar.tracker;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;

import com.naver.webtoon.device.sensor.math.Matrix4;

/** An ArTracker on the rotation vector sensor. */
public class SensorArTracker implements ArTracker, SensorEventListener {

    private final SensorManager sensorManager;
    private final Matrix4 orientation = new Matrix4();
    private final float[] rotation = new float[16];
    private final float[] remapped = new float[16];
    private int displayRotation;

    public SensorArTracker(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    @Override
    public boolean start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // False when the device has no such sensor or the registration fails.
        return sensor != null && sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void setDisplayRotation(int displayRotation) {
        this.displayRotation = displayRotation;
    }

    @Override
    public Matrix4 getOrientation() {
        return orientation;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        int x = SensorManager.AXIS_X;
        int y = SensorManager.AXIS_Y;
        // At 90 degrees screen x follows device Y and screen y device -X, at 180 both flip, and at
        // 270 the 90 case is reversed; 0 and unknown values keep the device axes.
        switch (displayRotation) {
            case Surface.ROTATION_90:
                x = SensorManager.AXIS_Y;
                y = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                x = SensorManager.AXIS_MINUS_X;
                y = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                x = SensorManager.AXIS_MINUS_Y;
                y = SensorManager.AXIS_X;
                break;
            default:
                break;
        }
        SensorManager.remapCoordinateSystem(rotation, x, y, remapped);
        // Updates the matrix that getOrientation hands out.
        orientation.set(remapped);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
