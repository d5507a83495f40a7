package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * Prices stay as strings from the server; originPriceYuan defaults to "0", unlike the other price
 * fields, which default to empty.
 */
data class CardProductInfo(
    val productId: String = "",
    val name: String = "",
    val priceYuan: String = "",
    val originPriceYuan: String = "0",
    val discount: String = "",
    val couponCount: Int = 0,
    val type: Int = 1,
    val label: String = "",
    val firstPay: String = "",
    val description: String = "",
    val monthPrice: String = "",
) : Serializable
