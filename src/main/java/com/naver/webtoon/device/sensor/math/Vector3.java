/*
 * Holds three mutable floats that start at zero; set returns this so calls can be chained.
 */
package com.naver.webtoon.device.sensor.math;

/** A point or direction in 3D space. */
public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
}
