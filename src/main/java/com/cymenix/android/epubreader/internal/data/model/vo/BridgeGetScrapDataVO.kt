package com.cymenix.android.epubreader.internal.data.model.vo

/**
 * Only position, nbooksUri, descText and nbooksUriText are nullable; the other fields are declared
 * non-null.
 */
internal data class BridgeGetScrapDataVO(
    val position: String?,
    val type: Type,
    val cfiInfo: CfiInfo,
    val nbooksUri: String?,
    val text: String,
    val descText: String?,
    val nbooksUriText: String?,
    val progress: Float,
    val tocName: String,
) {
    /**
     * Without a SerializedName, Gson matches these constants by their exact uppercase names.
     */
    enum class Type {
        BOOKMARK,
        HIGHLIGHT,
        MEMO
    }

    data class CfiInfo(
        val cfi: String,
        val type: String? = null
    )
}
