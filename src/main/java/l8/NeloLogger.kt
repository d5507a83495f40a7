/*
 * Maps WECHAT to WechatPay and QQ to QQPay, returned as Any for the caller to cast. ALI throws
 * IllegalArgumentException, and any new PayType needs its own branch.
 */
package l8

import android.app.Activity
import com.naver.linewebtoon.pay.PayType

/**
 * Makes the pay app client for a pay type (the callback pages cast it to their own type).
 */
object NeloLogger {

    @JvmStatic
    fun create(activity: Activity, type: PayType): Any = when (type) {
        PayType.WECHAT -> WechatPay(activity)
        PayType.QQ -> QQPay(activity)
        PayType.ALI -> throw IllegalArgumentException("Alipay answers in-process, not through a callback page")
    }
}
