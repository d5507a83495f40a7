/*
 * Only loadProductInfo works by callback, through the Volley queue. The other calls are suspend
 * functions that the presenter awaits in a coroutine, and each returns info that may be null, from
 * ToPayModel or PayCheckModel.
 */
package com.naver.linewebtoon.setting.recharge

import app.adv.api.ProductInfoRequest
import com.naver.linewebtoon.common.kpay.model.PayCheckModel
import com.naver.linewebtoon.common.kpay.model.ToPayModel
import com.naver.linewebtoon.common.volley.RequestQueueManager
import com.naver.linewebtoon.kpay.core.model.CheckPayInfo
import com.naver.linewebtoon.kpay.core.model.ToPayInfo
import com.naver.linewebtoon.talvono.other.RechargeListener

/**
 * The server calls of a recharge: the products on sale with the balance, the order (coins or a
 * VIP card) and the order's check.
 */
class RechargeApi {

    private val toPayModel = ToPayModel()
    private val payCheckModel = PayCheckModel()

    fun loadProductInfo(listener: RechargeListener) {
        // Both outcomes reach the same listener: the loaded result, or the error's message, which
        // may be null.
        RequestQueueManager.getInstance().add(ProductInfoRequest(
            { listener.onProductInfoLoaded(it) },
            { listener.onRechargeFailed(it.message) }))
    }

    suspend fun toPay(productId: String, payment: String): ToPayInfo? =
        toPayModel.rechargeToPay(productId, payment)

    suspend fun toVipPay(productId: String, payment: String, forwardPage: String, titleType: String,
                         titleNo: Int, episodeNo: Int): ToPayInfo? =
        toPayModel.vipToPay(productId, payment, forwardPage, titleType, titleNo, episodeNo)

    /**
     * vip picks which check runs; the presenter passes true when a VIP card is prepared.
     */
    suspend fun checkPay(orderNo: String, payment: String, vip: Boolean): CheckPayInfo? =
        if (vip) payCheckModel.vipPayCheck(orderNo, payment) else payCheckModel.rechargePayCheck(orderNo, payment)
}
