package com.naver.linewebtoon.kpay.core.model

import java.io.Serializable

/**
 * 轮询支付状态返回参数
 * @param status 支付状态
 * @param message 支付结果提示
 * @param account 余额信息
 * @param couponCode 兑换码
 * @param couponCount 兑换码数量
 * @param giftBean 赠币数量
 */
data class CheckPayInfo internal constructor(
    val status: String = "",
    val message: String = "",
    val account: Account? = null,
    val couponCode: String? = null,
    val couponCount: Int? = null,
    val giftBean: Int? = null,
    val garreVio: PayGarreVioInfo? = null,
) : Serializable
