/*
 * Copies the matrix into a reused 16-value buffer, reads the angles in radians from
 * SensorManager.getOrientation, and writes degrees into out, which must hold three values.
 */
package com.naver.linewebtoon.episode.viewer.horror.type2;

import android.hardware.SensorManager;
import android.view.Surface;

import com.naver.webtoon.device.sensor.math.Matrix4;

/**
 * Turns a rotation matrix into the angles the AR views place their scene by, in degrees:
 * azimuth (0 to 360), pitch and roll; the roll counts the display's rotation in.
 */
public class HorrorOrientationCalculator {

    private final float[] rotation = new float[16];
    private final float[] angles = new float[3];

    public void calculate(Matrix4 rotationMatrix, int displayRotation, float[] out) {
        System.arraycopy(rotationMatrix.val, 0, rotation, 0, 16);
        SensorManager.getOrientation(rotation, angles);
        // getOrientation gives an azimuth from -π to π. Adding 360 before the modulo maps -90° to
        // 270° and leaves 90° at 90°.
        out[0] = ((float) Math.toDegrees(angles[0]) + 360f) % 360f;
        out[1] = (float) Math.toDegrees(angles[1]);
        // Roll is not wrapped: a roll of 30° with ROTATION_270 becomes 300°.
        out[2] = (float) Math.toDegrees(angles[2]) + 90f * quarterTurns(displayRotation);
    }

    /**
     * Any other value, ROTATION_0 included, counts as no quarter turn.
     */
    private static int quarterTurns(int displayRotation) {
        switch (displayRotation) {
            case Surface.ROTATION_90:
                return 1;
            case Surface.ROTATION_180:
                return 2;
            case Surface.ROTATION_270:
                return 3;
            default:
                return 0;
        }
    }
}
