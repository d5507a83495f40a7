package com.naver.linewebtoon.kpay.core.model

import com.naver.linewebtoon.kpay.core.constant.PayPlatform
import java.io.Serializable

/**
 * 下单返回参数
 * @param orderNo 商户订单号
 * @param amount 订单金额
 * @param type 支付平台
 */
data class OrderInfo internal constructor(
    val orderNo: String = "",
    val amount: Int = 0,
    val type: PayPlatform? = null
) : Serializable
