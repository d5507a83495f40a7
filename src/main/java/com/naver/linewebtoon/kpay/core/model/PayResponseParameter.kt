package com.naver.linewebtoon.kpay.core.model

/**
 * 결제 API 결과로 서비스들에 전달되는 정보
 */
data class PayResponseParameter(
    /**
     * 결제 API 결과 데이터인 주문 정보
     */
    val orderInfo: OrderInfo? = null,

    /**
     * 결제 API 결과 데이터 중 상품 정보
     */
    val productInfo: Any? = null
)
