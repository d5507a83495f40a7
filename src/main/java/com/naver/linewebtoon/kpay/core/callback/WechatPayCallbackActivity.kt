package com.naver.linewebtoon.kpay.core.callback

import android.content.Intent
import android.os.Bundle
import com.naver.linewebtoon.kpay.core.constant.PayPlatform
import com.naver.linewebtoon.pay.PayType
import l8.NeloLogger
import l8.PayFinishListener
import l8.WechatPay

/**
 * 微信支付回调 Activity
 */
open class WechatPayCallbackActivity : PayCallbackActivity(), PayFinishListener {
    private lateinit var pay: WechatPay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate has given the same intent to the shared handler. The cast
        // fails if create does not return a WechatPay.
        pay = NeloLogger.create(this, PayType.WECHAT) as WechatPay
        pay.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Null intents are forwarded unchanged, after the base class has already handled a
        // non-null one.
        pay.handleIntent(intent, this)
    }

    /**
     * Closes the activity only once the WeChat result is processed.
     */
    override fun onPayFinished() {
        finish()
    }

    override fun getPlatform(): PayPlatform = PayPlatform.WECHAT
}
