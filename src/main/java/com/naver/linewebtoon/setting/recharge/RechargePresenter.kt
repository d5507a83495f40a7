/*
 * The pending order lives in OrderInfoManager rather than in this object, so hasPendingOrder and
 * checkOrder read whatever was last saved there. pay creates the order in the activity's lifecycle
 * coroutine, saves it and starts the pay app. onPayResult and checkOrder ask the server, and every
 * outcome goes to the PayCallback.
 */
package com.naver.linewebtoon.setting.recharge

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.pay.storage.OrderInfoManager
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.kpay.core.constant.PayPlatform
import com.naver.linewebtoon.kpay.core.model.OrderInfo
import com.naver.linewebtoon.pay.PayType
import com.naver.linewebtoon.talvono.other.PayCallback
import com.naver.linewebtoon.talvono.repository.api.bean.CardProductInfo
import kotlinx.coroutines.launch
import pay.factory.createPayRequest
import paytrack.PayTracker

/**
 * Runs an order for a pay page: creates it on the server, keeps it as the pending order, hands it
 * to the pay app, and on the pay app's answer (or the user's "paid" tap) asks the server whether it
 * was paid. Only the server's "success" completes the order; until then it stays pending.
 */
class RechargePresenter(
    private val activity: ComponentActivity,
    private val callback: PayCallback,
    private val api: RechargeApi
) : LifecycleObserver {

    /**
     * True while a server check runs; it is set before the launch and cleared when the answer is
     * in, also after an error.
     */
    private var orderChecking = false
    /** The VIP card of the next order (prepareOrder); null for a coin recharge. */
    private var cardProduct: CardProductInfo? = null
    /**
     * Entries are added in pay, for VIP orders only, keyed by order number.
     */
    private val paidProducts = HashMap<String, CardProductInfo>()

    fun hasPendingOrder(): Boolean = OrderInfoManager.hasOrderInfo(activity)

    fun setOrderChecking(checking: Boolean) {
        orderChecking = checking
    }

    /** The next order buys this VIP card. */
    fun prepareOrder(cardType: Int, product: CardProductInfo?) {
        cardProduct = product
    }

    /** The VIP card of an order that this page made. */
    fun getProductInfo(info: OrderInfo): CardProductInfo? = paidProducts[info.orderNo]

    fun pay(type: PayType, goodsId: Int, orderSign: String) {
        if (!LoginManager.isLoggedIn()) {
            callback.startLogin()
            return
        }
        if (callback.isPayLocked()) return
        // valueOf needs a PayPlatform constant with the same name as the PayType; a name with no
        // match throws IllegalArgumentException here, before any request.
        val platform = PayPlatform.valueOf(type.name)
        // cardProduct is read once before the launch, so a prepareOrder during the request does
        // not change what this order buys.
        val product = cardProduct
        activity.lifecycleScope.launch {
            // Any failure of the request counts as no order and ends in the error dialog.
            val toPayInfo = try {
                if (product != null) {
                    api.toVipPay(product.productId, platform.platformName, PayTracker.forwardPage,
                        PayTracker.titleType, PayTracker.titleNo, PayTracker.episodeNo)
                } else {
                    api.toPay(goodsId.toString(), platform.platformName)
                }
            } catch (e: Exception) {
                null
            }
            val order = toPayInfo?.orderInfo
            if (order == null) {
                callback.showErrorDialog()
                return@launch
            }
            // The order is saved with its platform so checkOrder can send the platform's name. It
            // is saved before the pay app starts, so even a failed start leaves an order to check.
            OrderInfoManager.saveOrderInfo(activity, order.copy(type = platform))
            if (product != null) paidProducts[order.orderNo] = product
            if (createPayRequest(activity, platform).pay(toPayInfo)) {
                callback.showRechargingDialog()
            } else {
                // the pay app could not be started: the order stays pending until it is checked
                callback.showErrorDialog()
            }
        }
    }

    /** The pay app's answer, as PayHandler broadcasts it: 6001 paid, anything else not paid. */
    fun onPayResult(status: Int) {
        if (status == 6001) {
            checkOrder()
        } else {
            callback.showErrorDialog()
        }
    }

    /** Asks the server about the pending order. */
    fun checkOrder() {
        if (orderChecking) return
        // With no saved order there is nothing to check, and the flag stays clear.
        val order = OrderInfoManager.getOrderInfo(activity) ?: return
        orderChecking = true
        activity.lifecycleScope.launch {
            val info = try {
                // vip is true whenever a card is prepared, otherwise the coin check runs. An order
                // saved without a platform sends an empty name.
                api.checkPay(order.orderNo, order.type?.platformName ?: "", cardProduct != null)
            } catch (e: Exception) {
                null
            }
            // The flag is cleared before the answer is handled, so a callback may start a new
            // check at once.
            orderChecking = false
            when (info?.status) {
                "success" -> {
                    OrderInfoManager.clearOrderInfo(activity)
                    callback.onOrderPaid(order)
                }
                // A failed request and "unpaid" both keep the order pending, so the user can check
                // it again from the dialog.
                null, "unpaid" -> callback.showErrorDialog()
                else -> {
                    // closed or failed on the server: nothing is left to pay
                    OrderInfoManager.clearOrderInfo(activity)
                    callback.dismissDialogs()
                    callback.showToast(info.message)
                }
            }
        }
    }
}
