/*
 * A bounded, time-stamped history of recent messages, which Nelo2Logger fills and reads for its
 * error traces.
 */
package com.cymenix.android.epubreader.internal.core.log

import java.util.ArrayDeque

/**
 * Keeps the latest [limit] messages, each with the time it was added; older ones drop out.
 */
class LimitedQueueWithTime(private val limit: Int) {
    private val entries = ArrayDeque<Pair<Long, String>>()

    @Synchronized
    fun add(message: String) {
        // The oldest entry is removed before the append. With limit 3 holding a, b and c, adding d
        // drops a and leaves b, c, d.
        if (entries.size >= limit) entries.removeFirst()
        entries.addLast(System.currentTimeMillis() to message)
    }

    @Synchronized
    fun toList(): List<Pair<Long, String>> = entries.toList()
}
