package com.cymenix.android.epubreader.internal.data.model.vo

/**
 * 뷰포트 내 텍스트 데이터 객체
 */
internal data class BridgeTextInViewportVO(
    val text: String,
    val invasionNodes: List<Int>,
    val escapeNodes: List<Int>,
)
