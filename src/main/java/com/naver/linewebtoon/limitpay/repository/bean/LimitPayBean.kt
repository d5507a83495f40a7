package com.naver.linewebtoon.limitpay.repository.bean

/**
 * The server's limited-time recharge settings: whether the popup is on, which popup kind (1 with a
 * countdown, 2 without) and the countdown length in milliseconds.
 */
data class LimitPayBean(
    val showActivityPop: Boolean = false,
    val showType: Int = 0,
    val shoShowOneTime: Long = 0L
)
