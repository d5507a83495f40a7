/*
 * Called by QQPay and WechatPay whether or not they handled the answer.
 */
package l8

/**
 * Told when a pay app's answer has been handled, so its callback page can close.
 */
interface PayFinishListener {
    fun onPayFinished()
}
