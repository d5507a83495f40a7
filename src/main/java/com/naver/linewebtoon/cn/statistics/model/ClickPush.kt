package com.naver.linewebtoon.cn.statistics.model

/**
 * A tap on a push message.
 */
data class ClickPush(
    val push_type: String?,
    val push_title: String?,
    val push_content: String?
)
