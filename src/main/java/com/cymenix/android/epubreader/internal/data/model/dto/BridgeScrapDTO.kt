package com.cymenix.android.epubreader.internal.data.model.dto

/**
 * Only type is required with no default; cfiInfo and nbooksUri default to null.
 */
internal data class BridgeScrapDTO(
    val type: Type,
    val text: String?,
    val cfiInfo: CfiInfo? = null,
    val tocIndex: Int?,
    val nbooksUri: String? = null,
) {
    data class CfiInfo(
        val cfi: String,
        val type: String? = null,
    )

    enum class Type {
        BOOKMARK,
        HIGHLIGHT,
        MEMO,
    }
}
