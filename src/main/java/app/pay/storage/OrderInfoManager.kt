package app.pay.storage

import android.content.Context
import com.google.gson.Gson
import com.naver.linewebtoon.kpay.core.model.OrderInfo
import kotlin.jvm.JvmStatic

object OrderInfoManager {
    @JvmStatic
    fun getOrderInfo(context: Context): OrderInfo? = PayPreferences.readOrderJson(context)
        .takeIf { it.isNotEmpty() }
        ?.run {
            Gson().fromJson(this, OrderInfo::class.java)
        }

    @JvmStatic
    fun clearOrderInfo(context: Context) {
        // Saving null writes an empty string, which the readers treat as no order.
        saveOrderInfo(context, null)
    }

    @JvmStatic
    fun hasOrderInfo(context: Context): Boolean = PayPreferences.readOrderJson(context).isNotEmpty()

    @JvmStatic
    fun saveOrderInfo(context: Context, orderInfo: OrderInfo?) {
        PayPreferences.writeOrderJson(context, orderInfo)
    }
}
