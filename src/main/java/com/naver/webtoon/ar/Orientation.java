/*
 * Holds three angles as given and never changes them; the constructor checks no range, so the 0 to
 * 360 azimuth holds only where the caller, such as MotionManager, wraps it.
 */
package com.naver.webtoon.ar;

/** Where the device points, in degrees: azimuth (0 to 360, around the vertical), pitch and roll. */
public class Orientation {
    private final float azimuth;
    private final float pitch;
    private final float roll;

    public Orientation(float azimuth, float pitch, float roll) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }
}
