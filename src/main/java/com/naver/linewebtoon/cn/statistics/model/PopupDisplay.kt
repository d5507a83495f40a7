package com.naver.linewebtoon.cn.statistics.model

/**
 * page_where is nullable, so a popup event may be recorded without a page.
 */
data class PopupDisplay(
    val popup_name: String,          //弹窗名称
	val page_where: String?
)
