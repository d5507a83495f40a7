package com.naver.linewebtoon.kpay.core.callback

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.naver.linewebtoon.kpay.R
import com.naver.linewebtoon.kpay.core.constant.PayPlatform
import pay.factory.createPayHandler
import pay.PayHandler

/**
 * 支付回调 Activity - 处理从微信/支付宝等支付应用返回的回调
 */
abstract class PayCallbackActivity : AppCompatActivity() {
    private lateinit var kPay: PayHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_callback)
        // Built after the layout is set and before the first intent is handled, because every
        // later onNewIntent call relies on this handler existing.
        kPay = createPayHandler(this, getPlatform())
        kPay.handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls return the newest callback, not the
        // one that started the activity.
        setIntent(intent)
        // A null intent is skipped here.
        intent?.let { kPay.handleIntent(it) }
    }

    /**
     * 不同支付的类型，子类必须重写并指定
     */
    protected abstract fun getPlatform(): PayPlatform
}
