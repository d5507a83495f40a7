/*
 * Plain data for one scrap event from the page. descText, nbooksUri and tocIndex may be null.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

/**
 * A scrap (memo, highlight or bookmark) the reader page reports as added, removed or selected.
 */
internal data class BridgeUpdateScrapDataVO(
    val type: Type,
    val text: String,
    val descText: String?,
    val cfiInfo: CfiInfo,
    val nbooksUri: String?,
    val tocIndex: Int?,
) {
    enum class Type {
        BOOKMARK,
        HIGHLIGHT,
        MEMO,
    }

    /**
     * The cfi locates the scrap, and type stays null unless given.
     */
    data class CfiInfo(
        val cfi: String,
        val type: String? = null,
    )
}
