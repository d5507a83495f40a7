package com.naver.linewebtoon.kpay.core.model

/**
 * Defaults describe a generic failure: status 400 with no info and no error dialog, so an unset
 * result never reads as success.
 */
data class CallbackStatus<T>(
    val status: Int = 400,
    val message: String? = "",
    val info: T? = null,
    val showErrorDialog:Boolean = false
) {
    companion object {
        const val SUCCESS = 200 //下单成功
        const val PROCESSING = 300//支付中
        const val FAILURE_DEFAULT = 400//失败
        const val FAILURE_NOT_SUPPORT = 401//当前版本或当前地区不支持
        const val FAILURE_PRODUCT_WRONG = 402//当前商品卖完了
        const val FAILURE_WECHAT_LOG_OFF = 403//微信注销失败
    }
}
