package com.cymenix.android.epubreader.internal.data.model.vo

/**
 * The isLastPage field is nullable, so a payload that omits it yields null rather than false.
 */
internal data class BridgeGetStatusDataVO(
    val isLastPage: Boolean?
)
