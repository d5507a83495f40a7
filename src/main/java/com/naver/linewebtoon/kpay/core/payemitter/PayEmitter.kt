/*
 * Sends a WeChat business web view request carrying the server's pre-sign id in its query info,
 * and returns whether the SDK accepted sending it.
 */
package com.naver.linewebtoon.kpay.core.payemitter

import android.app.Activity
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 调起支付
 */
object PayEmitter {

    /**
     * 微信纯签约(自动续费): opens WeChat's contract page for the pre-sign id from the server.
     * The outcome is read back from the subscription status, not from WeChat's answer.
     * @return true when WeChat was started
     */
    @JvmStatic
    fun signContract(activity: Activity, preEntrustwebId: String?): Boolean {
        // A null or empty id returns false before any WeChat API is created.
        if (preEntrustwebId.isNullOrEmpty()) return false
        val req = WXOpenBusinessWebview.Req().apply {
            businessType = 12
            queryInfo = hashMapOf("pre_entrustweb_id" to preEntrustwebId)
        }
        return WXAPIFactory.createWXAPI(activity, null).sendReq(req)
    }
}
