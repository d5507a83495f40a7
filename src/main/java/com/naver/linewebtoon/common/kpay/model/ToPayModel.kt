package com.naver.linewebtoon.common.kpay.model

import com.naver.linewebtoon.kpay.core.model.ToPayInfo
import com.naver.linewebtoon.mvvmbase.extension.internal.extractData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import message.ResponseMessageHandler
import payment.PaymentApi
import app.network2.ServiceFactory

/**
 * Each method starts a payment order for one product and payment method, returning the order info
 * or null.
 */
class ToPayModel {

    /**
     * 充值确认支付
     * @param productId 产品pid
     * @param payment 支付方式
     */
    suspend fun rechargeToPay(productId: String, payment: String): ToPayInfo? {
        val response = withContext(Dispatchers.IO) {
            ServiceFactory.createService(PaymentApi::class.java)
                .rechargeToPay(productId = productId, payment = payment)
        }
        ResponseMessageHandler.handle(response?.message)
        return response.extractData()
    }

    /**
     * vip确认支付
     * @param productId 产品pid
     * @param payment 支付方式
     * @param forwardPage 跳转来源页面
     * @param titleType 作品类型
     * @param titleNo 作品id
     * @param episodeNo 章节id
     */
    suspend fun vipToPay(
        productId: String,
        payment: String,
        forwardPage: String,
        titleType: String,
        titleNo: Int,
        episodeNo: Int
    ): ToPayInfo? {
        // version is always sent as "3" for VIP orders; callers cannot change it.
        val response = withContext(Dispatchers.IO) {
            ServiceFactory.createService(PaymentApi::class.java)
                .toVipPay(
                    productId = productId,
                    payment = payment,
                    version = "3",
                    forwardPage = forwardPage,
                    titleType = titleType,
                    titleNo = titleNo,
                    episodeNo = episodeNo
                )
        }
        // Handled before extraction so a failure message still reaches the handler when data is
        // absent.
        ResponseMessageHandler.handle(response?.message)
        return response.extractData()
    }

    /**
     * 阶梯计费充值确认支付
     * @param productId 产品pid
     * @param payment 支付方式
     * @param titleNo 作品id
     * @param episodeNo 章节id
     * @param payLocation 点击按钮位置
     */
    suspend fun stepRechargeToPay(
        productId: String,
        payment: String,
        titleNo: Int,
        episodeNo: Int,
        payLocation: String = ""
    ): ToPayInfo? {
        // Unlike the other two methods, this one skips ResponseMessageHandler, so server messages
        // are not surfaced, and extraction runs inside the IO block.
        return withContext(Dispatchers.IO) {
            val response = ServiceFactory.createService(PaymentApi::class.java)
                .stepRechargeToPay(
                    productId = productId,
                    payment = payment,
                    titleNo = titleNo,
                    episodeNo = episodeNo,
                    paymentLocation = payLocation
                )
            // The value of extractData becomes the result of withContext, so a missing payload
            // returns null.
            response.extractData()
        }
    }
}
