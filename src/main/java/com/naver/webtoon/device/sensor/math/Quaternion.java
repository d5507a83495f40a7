/*
 * Holds four mutable floats and multiplies them in place by a column-ordered Matrix4, returning
 * itself.
 */
package com.naver.webtoon.device.sensor.math;

/** Four components (x, y, z, w); multiplied by a matrix as a column vector, e.g. a point into clip space. */
public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w;

    public Quaternion set(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        return this;
    }

    /** Sets this to matrix * (x, y, z, w). */
    public Quaternion mul(Matrix4 matrix) {
        float[] m = matrix.val;
        // All four sums are taken from the old components before set writes any of them; an
        // identity matrix leaves (1, 2, 3, 1) unchanged, and entries 12 to 14 add a translation
        // scaled by w.
        return set(m[0] * x + m[4] * y + m[8] * z + m[12] * w,
                m[1] * x + m[5] * y + m[9] * z + m[13] * w,
                m[2] * x + m[6] * y + m[10] * z + m[14] * w,
                m[3] * x + m[7] * y + m[11] * z + m[15] * w);
    }
}
