package com.naver.linewebtoon.cn.statistics.model

/**
 * push_type is nullable, while the title and content must always be present.
 */
data class ReceivePush(
    val push_title: String,          //推送标题
    val push_content: String,        //推送内容
	val push_type: String?      //推送类型
)
