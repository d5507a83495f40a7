package com.naver.linewebtoon.cn.statistics.model

/**
 * A tap on a recommended title: where, by which module, at which position (from 1).
 */
data class ClickRecommendLocation(
    val page_where: String?,
    val recommend_way: String?,
    val position_number: Int,
    val recommend_title_title: String?,
    val recommended_titleNo: String?,
    val title_type: String?,
    val image_id: String?,
    val recommend_position_titleNo: Int,
    val episodeNo: Int,
    val recommend_position_title: String?
)
