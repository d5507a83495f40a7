/*
 * Lets RechargePresenter drive a pay page's UI without knowing the page; VipCardOpenPlusActivity
 * implements it and passes itself to the presenter.
 */
package com.naver.linewebtoon.talvono.other

import com.naver.linewebtoon.kpay.core.model.OrderInfo

/**
 * What a pay page does for RechargePresenter: the presenter runs the order, the page shows it.
 */
interface PayCallback {
    fun startLogin()

    /** true while paying is not allowed on this page */
    fun isPayLocked(): Boolean

    fun showRechargingDialog()

    fun showErrorDialog()

    fun showToast(toast: String?)

    fun dismissDialogs()

    fun onOrderPaid(info: OrderInfo)
}
