/*
 * Every message goes into the shared LimitedQueueWithTime, and the plain, incoming and outgoing
 * variants differ only in name. Only logError writes to logcat, adding the queue's pairs of add
 * time in milliseconds and message.
 */
package com.cymenix.android.epubreader.internal.core.log

import android.util.Log
import com.cymenix.android.epubreader.internal.core.EpubReaderContext
import com.google.gson.Gson

/**
 * The reader's trace for error reports: the latest messages go into [queue]; an error is written
 * to logcat with the trace before it, as JSON.
 */
class Nelo2Logger(
    private val context: EpubReaderContext,
    private val queue: LimitedQueueWithTime,
    private val gson: Gson,
) {
    fun log(message: String) {
        queue.add(message)
    }

    fun logIncoming(message: String) {
        queue.add(message)
    }

    fun logOutgoing(message: String) {
        queue.add(message)
    }

    fun logError(message: String) {
        // The trace is serialized before this error is queued, so it shows only earlier messages.
        // The error then joins the queue and appears in the traces of later errors.
        Log.e(TAG, message + " trace=" + gson.toJson(queue.toList()))
        queue.add(message)
    }

    private companion object {
        const val TAG = "EPubReaderNelo"
    }
}
