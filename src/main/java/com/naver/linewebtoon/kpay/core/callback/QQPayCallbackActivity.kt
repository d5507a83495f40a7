package com.naver.linewebtoon.kpay.core.callback

import android.content.Intent
import android.os.Bundle
import com.naver.linewebtoon.kpay.core.constant.PayPlatform
import com.naver.linewebtoon.pay.PayType
import l8.NeloLogger
import l8.PayFinishListener
import l8.QQPay

/**
 * QQ 支付回调 Activity
 */
class QQPayCallbackActivity : PayCallbackActivity(), PayFinishListener {
    private lateinit var pay: QQPay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only after super.onCreate, which has already passed the same intent to the shared
        // handler. The cast fails if create returns another type.
        pay = NeloLogger.create(this, PayType.QQ) as QQPay
        pay.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent is passed on even when null, unlike the null check in the base class.
        pay.handleIntent(intent, this)
    }

    /**
     * The activity stays open until the QQ result has been processed.
     */
    override fun onPayFinished() {
        finish()
    }

    override fun getPlatform(): PayPlatform = PayPlatform.QQ
}
