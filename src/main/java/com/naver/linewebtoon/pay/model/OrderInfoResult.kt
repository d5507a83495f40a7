package com.naver.linewebtoon.pay.model

import java.io.Serializable

/**
 * 下单结果: orderSn and orderKey name the order for the order check.
 */
data class OrderInfoResult(
    val orderSn: String = "",
    val orderKey: String = ""
) : Serializable
