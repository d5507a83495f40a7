package com.naver.linewebtoon.kpay.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 위쳇 결제 요청 데이터
 */
data class WeChatPayRequestInfo(
    val appid: String = "",

    val noncestr: String = "",

    @SerializedName("package")
    val packageName: String = "",

    val partnerid: String = "",

    val prepayid: String = "",
    val sign: String = "",
    val timestamp: String = ""
) : Serializable
