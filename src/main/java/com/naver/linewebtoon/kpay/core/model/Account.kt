package com.naver.linewebtoon.kpay.core.model

import java.io.Serializable

/**
 * 余额信息
 * @param account 余额
 * @param bean 阅读币数量
 * @param tips 提示语
 * @param firstPay true 是第一次在应用内购买
 */
data class Account internal constructor(
    val account: Int = 0,
    val bean: Int = 0,
    val tips: String = "",
    val firstPay: Boolean = false,
) : Serializable
