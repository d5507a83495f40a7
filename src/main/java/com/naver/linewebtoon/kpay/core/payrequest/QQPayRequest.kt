/*
 * Copies the server-signed QQ wallet order into a PayApi and hands it to the QQ open-pay API for
 * the order's app id; a missing order returns false.
 */
package com.naver.linewebtoon.kpay.core.payrequest

import androidx.activity.ComponentActivity
import com.naver.linewebtoon.kpay.core.model.ToPayInfo
import com.tencent.mobileqq.openpay.api.OpenApiFactory
import com.tencent.mobileqq.openpay.data.pay.PayApi

/**
 * QQ钱包支付: QQ answers through QQPayCallbackActivity.
 */
class QQPayRequest(activity: ComponentActivity) : PayRequest(activity) {

    override fun pay(toPayInfo: ToPayInfo): Boolean {
        val info = toPayInfo.qqPayRequestInfo ?: return false
        val api = PayApi().apply {
            appId = info.appId
            // The time stamp doubles as the serial number, in its string form.
            serialNumber = info.timeStamp.toString()
            // Fixed prefix plus app id: app id 123 gives the scheme qwallet123.
            callbackScheme = "qwallet" + info.appId
            tokenId = info.tokenId
            pubAcc = info.pubAcc
            nonce = info.nonce
            timeStamp = info.timeStamp
            bargainorId = info.bargainorId
            sig = info.sig
            sigType = info.signType
        }
        return OpenApiFactory.getInstance(activity, info.appId).execApi(api)
    }
}
