package com.naver.linewebtoon.pay.model

import java.io.Serializable

/**
 * 充值商品
 * @param productId 商品id
 * @param name 商品名称
 * @param price 价格(分)
 * @param bean 阅读币数量
 * @param giftBean 赠币数量
 */
data class ProductInfo(
    val productId: String = "",
    val name: String = "",
    val price: Int = 0,
    val bean: Int = 0,
    val giftBean: Int = 0
) : Serializable
