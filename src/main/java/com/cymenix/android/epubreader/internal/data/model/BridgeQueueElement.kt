package com.cymenix.android.epubreader.internal.data.model

import com.cymenix.android.epubreader.internal.data.model.dto.BridgeFunction

/**
 * One queued bridge call: the function, the script that calls it and the handler of its result.
 */
internal data class BridgeQueueElement(
    val bridgeFunction: BridgeFunction,
    val evalString: String,
    val bridgeResult: (BridgeResult) -> Unit,
)
