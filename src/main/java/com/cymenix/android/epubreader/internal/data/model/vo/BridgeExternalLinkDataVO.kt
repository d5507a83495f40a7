package com.cymenix.android.epubreader.internal.data.model.vo

/**
 * The url field is carried as a plain String with no parsing or checks here.
 */
internal data class BridgeExternalLinkDataVO(
    val url: String
)
