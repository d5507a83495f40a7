/*
 * Calls Alipay's payV2 on a new thread, copies only its resultStatus into an empty intent, and on
 * the UI thread passes that intent to the ALI pay handler.
 */
package com.naver.linewebtoon.kpay.core.payrequest

import android.content.Intent
import androidx.activity.ComponentActivity
import com.alipay.sdk.app.PayTask
import com.naver.linewebtoon.kpay.core.constant.PayPlatform
import com.naver.linewebtoon.kpay.core.model.ToPayInfo
import pay.factory.createPayHandler

/**
 * 支付宝支付: PayTask blocks, so it runs off the main thread; its resultStatus goes to AliPayHandler.
 */
class AliPayRequest(activity: ComponentActivity) : PayRequest(activity) {

    override fun pay(toPayInfo: ToPayInfo): Boolean {
        // An empty order string returns false; otherwise true comes back at once, long before the
        // payment ends, and the outcome arrives through the handler.
        if (toPayInfo.aliPayRequestInfo.isEmpty()) return false
        Thread {
            val result = PayTask(activity).payV2(toPayInfo.aliPayRequestInfo, true)
            val intent = Intent().putExtra("resultStatus", result["resultStatus"])
            activity.runOnUiThread {
                createPayHandler(activity, PayPlatform.ALI).handleIntent(intent)
            }
        }.start()
        return true
    }
}
