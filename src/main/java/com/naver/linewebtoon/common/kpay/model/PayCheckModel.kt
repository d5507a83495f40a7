package com.naver.linewebtoon.common.kpay.model

import com.naver.linewebtoon.kpay.core.model.CheckPayInfo
import com.naver.linewebtoon.mvvmbase.extension.internal.extractData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import message.ResponseMessageHandler
import payment.VipPayQueryApi
import app.network2.ServiceFactory

/**
 * Wraps the two order-status queries; each call builds its own service instance and returns null
 * when the response carries no data.
 */
class PayCheckModel {

    /**
     * 查询充值支付结果
     * @param orderNo 订单编号
     * @param payType 支付方式
     */
    suspend fun rechargePayCheck(orderNo: String, payType: String): CheckPayInfo? {
        // Only the network call runs on the IO dispatcher; message handling and extraction resume
        // on the caller's context.
        val checkPayResponse = withContext(Dispatchers.IO) {
            ServiceFactory.createService(VipPayQueryApi::class.java)
                .queryPay(orderNo = orderNo, payment = payType)
        }
        // The server message is handled before extraction, so it is shown even when the returned
        // data is null.
        ResponseMessageHandler.handle(checkPayResponse.message)
        return checkPayResponse.extractData()
    }

    /**
     * 查询VIP支付结果
     * @param orderNo 订单编号
     * @param payType 支付方式
     */
    suspend fun vipPayCheck(orderNo: String, payType: String): CheckPayInfo? {
        val checkPayResponse = withContext(Dispatchers.IO) {
            ServiceFactory.createService(VipPayQueryApi::class.java)
                .queryVipPay(orderNo = orderNo, payment = payType)
        }
        ResponseMessageHandler.handle(checkPayResponse.message)
        return checkPayResponse.extractData()
    }
}
