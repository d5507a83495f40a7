package com.naver.linewebtoon.pay.model

import com.naver.linewebtoon.kpay.core.model.Account
import java.io.Serializable

/**
 * 订单校验结果
 * @param status 支付状态
 * @param account 支付后的余额
 */
data class OrderCheckResult(
    val status: String = "",
    val account: Account? = null
) : Serializable
