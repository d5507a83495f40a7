package com.naver.linewebtoon.vip.adapter.holder

/**
 * Forward data of one VIP activity card: the module's jump type ("title" or "link") and link,
 * and its first title's number, open type (1 detail page, 2 viewer) and viewer type.
 */
data class VipItem(
    val linkType: String,
    val linkUrl: String,
    val titleNo: Int,
    val openType: Int,
    val viewerType: String
)
