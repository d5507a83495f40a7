package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * 卡权益信息类
 */
data class CardBenefit(
    // 权益图片地址
    val imageUrl: String = "",
    // 跳转链接
    val schema: String = "",
) : Serializable
