package pay.factory

import androidx.activity.ComponentActivity
import com.naver.linewebtoon.kpay.core.constant.PayPlatform
import com.naver.linewebtoon.kpay.core.payrequest.AliPayRequest
import com.naver.linewebtoon.kpay.core.payrequest.PayRequest
import com.naver.linewebtoon.kpay.core.payrequest.QQPayRequest
import com.naver.linewebtoon.kpay.core.payrequest.WeChatPayRequest
import pay.AliPayHandler
import pay.PayHandler
import pay.QQPayHandler
import pay.WeChatPayHandler

/**
 * 创建PayRequest
 * @param activity ComponentActivity
 * @param platform PayPlatform
 * @return PayRequest
 */
fun createPayRequest(activity: ComponentActivity, platform: PayPlatform): PayRequest {
    // The when is exhaustive over PayPlatform with no else branch, so adding a platform fails
    // compilation here until a request type is mapped.
    return when(platform) {
        PayPlatform.ALI -> AliPayRequest(activity)
        PayPlatform.WECHAT -> WeChatPayRequest(activity)
        PayPlatform.QQ -> QQPayRequest(activity)
    }
}

/**
 * 创建PayHandler
 * @param activity ComponentActivity
 * @param platform PayPlatform
 * @return PayHandler
 */
fun createPayHandler(activity: ComponentActivity, platform: PayPlatform): PayHandler {
    // Must map each platform the same way as createPayRequest, so a request and its handler always
    // belong to the same platform.
    return when(platform) {
        PayPlatform.ALI -> AliPayHandler(activity)
        PayPlatform.WECHAT -> WeChatPayHandler(activity)
        PayPlatform.QQ -> QQPayHandler(activity)
    }
}
