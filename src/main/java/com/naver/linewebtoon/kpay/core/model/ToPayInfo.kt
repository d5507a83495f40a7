package com.naver.linewebtoon.kpay.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 주문 생성 결과로 전달받는 결제 요청 정보
 */
data class ToPayInfo(
    /** 위쳇으로 결재 요청시 필요한 정보 */
    @SerializedName("payOrderInfo")
    val weChatPayRequestInfo: WeChatPayRequestInfo? = null,

    /** QQ 로 결재시 필요한 정보 */
    @SerializedName("qqOrderInfo")
    val qqPayRequestInfo: QQPayRequestInfo? = null,

    /** 알리페이 결재시 필요한 정보 */
    @SerializedName("aliPayOrderInfo")
    val aliPayRequestInfo: String = "",

    /** 주문 정보 */
    val orderInfo: OrderInfo? = null
) : Serializable
