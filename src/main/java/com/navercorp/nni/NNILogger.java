/*
 * Static wrappers that send every message to android.util.Log under one fixed tag; d and debug
 * both log at debug level.
 */
package com.navercorp.nni;

import android.util.Log;

/**
 * Log output of the push client (NNI/NPush) under one tag.
 */
public final class NNILogger {
    private static final String TAG = "NNI";

    /**
     * The private constructor keeps the class to its static methods.
     */
    private NNILogger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    /**
     * Uses the throwable's own message as the log text and attaches its stack trace.
     */
    public static void e(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
