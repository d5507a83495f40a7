// Stand-in for the panorama image view library (com.panoramaimageview), which is not rebuilt:
// turns the gyroscope's rotation rates into the rotation the panorama follows.
package com.panoramaimageview;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class PanoramaSensorController implements SensorEventListener {
    private static final float NS2S = 1.0f / 1000000000.0f;

    private SensorManager sensorManager;
    private PanoramaSensorListener listener;
    private float threshold;
    private long lastTimestamp;
    private float rotationX;
    private float rotationY;
    private float rotationZ;

    public void setListener(PanoramaSensorListener listener) {
        this.listener = listener;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void start(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            lastTimestamp = 0;
            sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp == 0) {
            lastTimestamp = event.timestamp;
            return;
        }
        float dT = (event.timestamp - lastTimestamp) * NS2S;
        lastTimestamp = event.timestamp;
        if (Math.abs(event.values[0]) > threshold) {
            rotationX += event.values[0] * dT;
        }
        if (Math.abs(event.values[1]) > threshold) {
            rotationY += event.values[1] * dT;
        }
        if (Math.abs(event.values[2]) > threshold) {
            rotationZ += event.values[2] * dT;
        }
        if (listener != null) {
            listener.onRotationChanged(rotationX, rotationY, rotationZ);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface PanoramaSensorListener {
        void onRotationChanged(float rx, float ry, float rz);
    }
}
