/*
 * The payment methods offered; declaration order gives each its ordinal.
 */
package com.naver.linewebtoon.pay

/**
 * 支付方式
 */
enum class PayType {
    WECHAT, ALI, QQ
}
