package com.cymenix.android.epubreader.internal.data.model.vo

/**
 * nbooks 에서 전달받은 선택 영역 변경 데이터 객체
 */
internal data class BridgeSelectionChangeVO(
    val isActive: Boolean,
    val isMoving: Boolean,
    val cfi: String?,
    val nbooksUri: String?,
    val text: String?,
    val rects: List<Rect>?,
    val overlapped: List<BridgeUpdateScrapDataVO>?
) {
    /**
     * Fields run top, left, right, bottom, so positional construction and destructuring follow
     * that order, not left-first.
     */
    data class Rect(
        val top: Float,
        val left: Float,
        val right: Float,
        val bottom: Float
    )
}
