package com.naver.linewebtoon.kpay.core.model

import java.io.Serializable

/**
 * 월정액 구매 후 내역 관련 정보
 */
data class PayGarreVioInfo(
    /** 보유한 pass 개수 */
    val passCount: Int = 0
) : Serializable
