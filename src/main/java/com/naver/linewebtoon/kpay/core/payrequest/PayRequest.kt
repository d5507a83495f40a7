package com.naver.linewebtoon.kpay.core.payrequest

import androidx.activity.ComponentActivity
import com.naver.linewebtoon.kpay.core.model.ToPayInfo

/**
 * 调起支付SDK
 * The SDK's answer comes back through the platform's PayHandler (pay.factory.createPayHandler),
 * which broadcasts the result.
 */
abstract class PayRequest(protected val activity: ComponentActivity) {

    /**
     * @return true when the pay app was started with the order
     */
    abstract fun pay(toPayInfo: ToPayInfo): Boolean
}
