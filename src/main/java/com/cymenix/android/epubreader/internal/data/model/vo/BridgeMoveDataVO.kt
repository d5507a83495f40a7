package com.cymenix.android.epubreader.internal.data.model.vo

/**
 * nbooks 에서 전달받은 이동(move) 데이터 객체
 */
internal data class BridgeMoveDataVO(
    val cfi: String,
    val bookmarkCfis: List<String>,
    val bookmarks: List<List<CfiInfo>>,
    val nbooksUri: String?,
    val progress: Float,
    val page: Int?,
    val totalPages: Int?,
    val isLastChapter: Boolean?,
    val isLastPage: Boolean?
) {
    /**
     * 북마크 객체
     */
    data class CfiInfo(
        val cfi: String,
        val type: String?
    )
}
