/*
 * The class is sealed to two cases, so code that sees no Success may treat the result as Fail, as
 * the load callback does.
 */
package com.cymenix.android.epubreader.internal.data.model

/**
 * Outcome of one call through the reader bridge.
 */
internal sealed class BridgeResult {
    data class Success(val value: Any?) : BridgeResult()

    data class Fail(val exception: Throwable) : BridgeResult()
}
