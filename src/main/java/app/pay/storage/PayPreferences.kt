package app.pay.storage

import android.content.Context
import com.google.gson.Gson
import com.naver.linewebtoon.kpay.core.model.OrderInfo

internal object PayPreferences {

    fun readOrderJson(applicationContext: Context): String {
        return applicationContext
            .getSharedPreferences("PAY_PREFERENCE", Context.MODE_PRIVATE)
            .getString("key_pay", "") ?: ""
    }

    fun writeOrderJson(applicationContext: Context, info: OrderInfo?) {
        // A null info is stored as an empty string rather than removing the key.
        val json = info?.run { Gson().toJson(this) } ?: ""

        applicationContext
            .getSharedPreferences("PAY_PREFERENCE", Context.MODE_PRIVATE)
            .edit()
            .putString("key_pay", json)
            .apply()
    }
}
