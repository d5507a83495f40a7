package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * 查询卡权益购买记录实体类
 */
data class CardOpenRecord(
    // 订单编号
    val orderNo: String = "",

    // 标题
    val title: String = "",

    // 商品名称
    val productName: String = "",

    // 支付方式
    val payment: String = "",

    // 支付方式名称
    val paymentName: String = "",

    // 商品价格
    val amount: Int = 0,

    // 商品价格显示
    val amountShow: String = "",

    // 支付时间
    val paidTime: String = "",
) : Serializable
