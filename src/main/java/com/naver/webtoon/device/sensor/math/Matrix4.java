/*
 * Holds sixteen floats in column order and works on them in place: identity, copy, product and
 * perspective projection, each returning this so calls can be chained.
 */
package com.naver.webtoon.device.sensor.math;

/**
 * A 4x4 matrix stored column by column (val[column * 4 + row]). A rotation matrix of Android's
 * SensorManager (row by row, device to world) read into it becomes its transpose: world to device.
 */
public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        // A new matrix starts as the identity.
        idt();
    }

    public Matrix4 set(float[] values) {
        System.arraycopy(values, 0, val, 0, 16);
        return this;
    }

    public Matrix4 idt() {
        for (int i = 0; i < 16; i++) {
            // Only indices 0, 5, 10 and 15 satisfy i % 5 == 0, and these are the diagonal in
            // column order.
            val[i] = i % 5 == 0 ? 1f : 0f;
        }
        return this;
    }

    /** Sets this to this * other. */
    public Matrix4 mul(Matrix4 other) {
        // This matrix's old values are copied first because val is overwritten entry by entry
        // while later sums still need them.
        float[] a = val.clone();
        float[] b = other.val;
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0f;
                for (int k = 0; k < 4; k++) {
                    sum += a[k * 4 + row] * b[col * 4 + k];
                }
                val[col * 4 + row] = sum;
            }
        }
        return this;
    }

    /** A perspective projection: fovy is the vertical field of view in degrees. */
    public Matrix4 setToProjection(float near, float far, float fovy, float aspectRatio) {
        idt();
        // fd is the cotangent of half the field of view; with fovy 90 it is 1, and with an aspect
        // ratio of 2, val[0] becomes 0.5.
        float fd = (float) (1.0 / Math.tan((fovy * (Math.PI / 180)) / 2.0));
        val[0] = fd / aspectRatio;
        val[5] = fd;
        val[10] = (far + near) / (near - far);
        // Column 2, row 3 makes w' = -z. With near 1 and far 3, val[10] is -2 and val[14] is -3,
        // so z = -1 maps to -1/1 and z = -3 maps to 3/3 = 1.
        val[11] = -1f;
        val[14] = (2 * far * near) / (near - far);
        val[15] = 0f;
        return this;
    }

    /**
     * Returns the backing array itself, so writes to it change this matrix.
     */
    public float[] getMatrix() {
        return val;
    }
}
