/*
 * Two scraps are equal when all seven properties match, as with any data class. cfiType tells
 * whether the CFI points at text or at an image.
 */
package com.cymenix.android.epubreader.external.model

/**
 * A memo, highlight or bookmark of the reader, at its CFI.
 */
public data class EPubReaderScrap(
    val type: Type,
    val text: String,
    val cfi: String,
    val cfiType: CfiType?,
    val value: String?,
    val nbooksUri: String?,
    val tocIndex: Int?,
) {
    public enum class Type { MEMO, HIGHLIGHT, BOOKMARK }

    public enum class CfiType { TEXT, IMAGE }
}
