/*
 * onCallback picks exactly one hook for each status. It passes the CallbackInfo to every hook
 * except onWechatUnsupported and onRechargeRequested. onCallback never calls onClosed.
 */
package payment

import com.naver.linewebtoon.kpay.core.constant.PayPlatform
import com.naver.linewebtoon.kpay.core.model.CallbackInfo

/**
 * Callbacks of one kpay payment; [onCallback] routes a [CallbackInfo] status to them.
 * Every callback is empty by default, so a page overrides only what it shows.
 */
abstract class PaymentCallbackBase {

    fun onCallback(info: CallbackInfo) {
        // Statuses not named below end in onPayFailed, as does an unsupported platform other than
        // WeChat.
        when (info.status) {
            // The pay success and the SDK success both lead to onRechargeRequested, without the
            // info. Only the check success reaches onPaySucceeded.
            CallbackInfo.SUCCESS_TO_PAY, CallbackInfo.SUCCESS_SDK_PAY -> onRechargeRequested()
            CallbackInfo.SUCCESS_CHECK_PAY -> onPaySucceeded(info)
            CallbackInfo.FAILURE_NOT_SUPPORT ->
                if (info.payPlatform == PayPlatform.WECHAT) onWechatUnsupported() else onPayFailed(info)
            CallbackInfo.FAILURE_TO_PAY_NETWORK_ERROR -> onRequestError(info)
            CallbackInfo.FAILURE_TO_PAY_DATA_ERROR -> onServerError(info)
            CallbackInfo.FAILURE_SDK_PAY_ERROR -> onPayRejected(info)
            // Both check failures, network and data processing, share onPayException.
            CallbackInfo.FAILURE_CHECK_PAY_NETWORK_ERROR, CallbackInfo.FAILURE_CHECK_PAY_DATA_PROCESS -> onPayException(info)
            else -> onPayFailed(info)
        }
    }

    open fun onPayFailed(status: CallbackInfo) {}

    open fun onPayException(status: CallbackInfo) {}

    open fun onPayRejected(status: CallbackInfo) {}

    open fun onPaySucceeded(status: CallbackInfo) {}

    open fun onServerError(status: CallbackInfo) {}

    open fun onRequestError(status: CallbackInfo) {}

    open fun onWechatUnsupported() {}

    open fun onRechargeRequested() {}

    open fun onClosed() {}
}
