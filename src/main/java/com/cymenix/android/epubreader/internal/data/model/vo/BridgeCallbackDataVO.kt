package com.cymenix.android.epubreader.internal.data.model.vo

/**
 * The error field defaults to null, so a payload without an error still parses.
 */
internal data class BridgeCallbackDataVO(
    val callbackId: String,
    val success: Boolean,
    val error: Error? = null
) {
    data class Error(
        val message: String,
        val stack: String
    )
}
