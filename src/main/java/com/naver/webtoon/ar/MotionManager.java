/*
 * Between onResume and onPause it listens to the rotation vector sensor, with events delivered
 * through a Handler on the looper given to the constructor. Each reading becomes a rotation
 * matrix, has its axes remapped for the display rotation read at onResume, and is then turned into
 * azimuth, pitch and roll in degrees, passed to the listener as a new Orientation. The three float
 * arrays are reused from one reading to the next.
 */
package com.naver.webtoon.ar;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Reads the rotation vector sensor while resumed and tells its listener the device's orientation
 * (on the looper it was made with), turned to the screen's rotation.
 */
public class MotionManager implements SensorEventListener {

    /** The orientation updates of a MotionManager. */
    public interface MotionListener extends OrientationListener {
    }

    private final Handler handler;
    private final float[] rotation = new float[16];
    private final float[] remapped = new float[16];
    private final float[] angles = new float[3];
    private MotionListener listener;
    /**
     * Only stored and returned here.
     */
    private Point screenSize;
    private int displayRotation;

    public MotionManager(Looper looper) {
        handler = new Handler(looper);
    }

    public void setListener(MotionListener listener) {
        this.listener = listener;
    }

    public void setScreenSize(Point screenSize) {
        this.screenSize = screenSize;
    }

    public Point getScreenSize() {
        return screenSize;
    }

    public void onResume(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Read once per resume; a rotation change while resumed is not seen until the next
        // onResume.
        displayRotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Without the sensor nothing is registered and the listener never hears anything.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME, handler);
        }
    }

    public void onPause(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Removes this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        // The screen's axes: the back camera looks along -z, so x and z span the view.
        int x = SensorManager.AXIS_X;
        int z = SensorManager.AXIS_Z;
        // In landscape the axes turn with the screen; other rotations, 180 included, keep X and Z.
        if (displayRotation == Surface.ROTATION_90) {
            x = SensorManager.AXIS_Z;
            z = SensorManager.AXIS_MINUS_X;
        } else if (displayRotation == Surface.ROTATION_270) {
            x = SensorManager.AXIS_MINUS_Z;
            z = SensorManager.AXIS_X;
        }
        SensorManager.remapCoordinateSystem(rotation, x, z, remapped);
        // getOrientation fills azimuth, pitch and roll in radians at indices 0, 1 and 2.
        SensorManager.getOrientation(remapped, angles);
        // Azimuth comes in -180 to 180 degrees; adding 360 and taking the remainder puts it in 0
        // to 360, so -90 becomes 270 and 45 stays 45.
        final Orientation orientation = new Orientation(((float) Math.toDegrees(angles[0]) + 360f) % 360f,
                (float) Math.toDegrees(angles[1]), (float) Math.toDegrees(angles[2]));
        // A reading with no listener set is computed and then dropped.
        if (listener != null) {
            listener.onOrientationUpdate(orientation);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
