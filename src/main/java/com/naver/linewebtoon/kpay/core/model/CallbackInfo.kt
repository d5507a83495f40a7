package com.naver.linewebtoon.kpay.core.model

import com.naver.linewebtoon.kpay.core.constant.PayPlatform

/**
 * 回调信息
 */
data class CallbackInfo (
    val status: Int = FAILURE_DEFAULT,
    val onlyCheck: Boolean = false,
    val throwable: Throwable? = null,
    val account: Account? = null,
    val payPlatform: PayPlatform? = null,
    val orderInfo: OrderInfo? = null,
    val checkPayInfo: CheckPayInfo? = null
) {

    /**
     * Codes in the 200s mean success and codes in the 400s mean failure. Checks can use ranges,
     * for example status < 400. A CallbackInfo built without a status defaults to 400, so an unset
     * result counts as a failure.
     */
    companion object {
        /**
         * 统一回调状态码
         */
        /** 下单支付成功 */
        const val SUCCESS_TO_PAY = 201
        /** 开始调起SDK支付 */
        const val SUCCESS_SDK_PAY = 202
        /** 轮询支付状态成功 */
        const val SUCCESS_CHECK_PAY = 203
        /** 默认失败 */
        const val FAILURE_DEFAULT = 400
        /** 不支持的支付类型 */
        const val FAILURE_NOT_SUPPORT = 401
        /** 下单网络失败 */
        const val FAILURE_TO_PAY_NETWORK_ERROR = 402
        /** 下单返回数据失败 */
        const val FAILURE_TO_PAY_DATA_ERROR = 403
        /** SDK支付失败 */
        const val FAILURE_SDK_PAY_ERROR = 404
        /** 轮询支付状态网络失败 */
        const val FAILURE_CHECK_PAY_NETWORK_ERROR = 405
        /** 轮询支付数据处理失败 */
        const val FAILURE_CHECK_PAY_DATA_PROCESS = 406
        /** 轮询支付数据异常 */
        const val FAILURE_CHECK_PAY_DATA_ERROR = 407
    }
}
