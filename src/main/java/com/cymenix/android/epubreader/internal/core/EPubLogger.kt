/*
 * Maps its methods onto logcat priorities under the tag EPubReader: log is info, debug is debug,
 * warn is warning, both message directions are verbose, and logException is error with the stack
 * trace.
 */
package com.cymenix.android.epubreader.internal.core

import android.util.Log

/**
 * The reader's own log, written to logcat under one tag.
 */
class EPubLogger(private val context: EpubReaderContext) {
    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun logIncoming(message: String) {
        Log.v(TAG, message)
    }

    fun logOutgoing(message: String) {
        Log.v(TAG, message)
    }

    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    private companion object {
        const val TAG = "EPubReader"
    }
}
