/*
 * Passes the intent to the QQ open pay API, and the API's callback tells the listener. With no
 * intent, or when the API does not handle it, the listener is told at once, so the page never
 * waits.
 */
package l8

import android.app.Activity
import android.content.Intent
import com.tencent.mobileqq.openpay.api.OpenApiFactory

/**
 * Reads QQ Wallet's answer handed to the callback page; the pay result itself is broadcast by
 * pay.QQPayHandler.
 */
class QQPay(private val activity: Activity) {

    fun handleIntent(intent: Intent?, listener: PayFinishListener) {
        val handled = intent != null && OpenApiFactory.getInstance(activity, null).handleIntent(intent) {
            listener.onPayFinished()
        }
        if (!handled) listener.onPayFinished()
    }
}
