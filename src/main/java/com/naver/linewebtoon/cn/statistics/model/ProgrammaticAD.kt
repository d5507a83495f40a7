package com.naver.linewebtoon.cn.statistics.model

/**
 * image_id and request_type may be null; the ad position and content type are always required.
 */
data class ProgrammaticAD(
    val ad_postion: String,           //广告位
    val content_type: String,        //内容类型
	val image_id: String?,
	val request_type: String?
)
