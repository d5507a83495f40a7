package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * Every field has a default so the bean can be built when the response omits a key; empty strings
 * stand for absent values.
 */
data class VipSeriesInfo(
    val externalAgreementNo: String = "",
    val renewPriceName: String = "",
    val nextDeductTime: String = "",
    val payment: String = "",
    val paymentName: String = "",
    val productName: String = "",
    val isIap: Boolean = false, // 是否iap内购项目
): Serializable
