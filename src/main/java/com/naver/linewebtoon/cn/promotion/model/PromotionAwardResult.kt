package com.naver.linewebtoon.cn.promotion.model

/**
 * Both fields are nullable; absent values default to 0 and an empty message.
 */
data class PromotionAwardResult(
    var code: Int? = 0,
    var message: String? = ""
)
