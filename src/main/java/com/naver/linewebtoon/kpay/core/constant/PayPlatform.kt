package com.naver.linewebtoon.kpay.core.constant

/** 平台参数 */
enum class PayPlatform(val platformName: String) {
    /** 微信 */
    WECHAT("wxpay"),
    /** 阿里 */
    ALI("alipay"),
    /** QQ */
    QQ("qpay")
}
