/*
 * Fills WeChat's PayReq from the server's prepay fields and sends it through an API created and
 * registered with the order's app id; a missing order returns false without touching WeChat.
 */
package com.naver.linewebtoon.kpay.core.payrequest

import androidx.activity.ComponentActivity
import com.naver.linewebtoon.kpay.core.model.ToPayInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付: WeChat answers through WechatPayCallbackActivity.
 */
class WeChatPayRequest(activity: ComponentActivity) : PayRequest(activity) {

    override fun pay(toPayInfo: ToPayInfo): Boolean {
        val info = toPayInfo.weChatPayRequestInfo ?: return false
        val api = WXAPIFactory.createWXAPI(activity, info.appid)
        api.registerApp(info.appid)
        val req = PayReq().apply {
            appId = info.appid
            partnerId = info.partnerid
            prepayId = info.prepayid
            nonceStr = info.noncestr
            timeStamp = info.timestamp
            packageValue = info.packageName
            sign = info.sign
        }
        // True only says the request was handed to WeChat; the payment outcome comes later.
        return api.sendReq(req)
    }
}
