package com.naver.linewebtoon.kpay.core.model

import java.io.Serializable

/**
 * QQ결제 요청 정보
 */
data class QQPayRequestInfo(
    val appId: String = "",

    val bargainorId: String = "",
    val nonce: String = "",

    val pubAcc: String = "",

    val sig: String = "",

    val signType: String = "",

    val timeStamp: Long = 0,

    val tokenId: String = ""
) : Serializable
