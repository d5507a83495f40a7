package com.naver.linewebtoon.cn.episode.viewmodel

import androidx.lifecycle.ViewModel
import network.api.PayApi
import com.naver.linewebtoon.mvvmbase.extension.internal.unwrapData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory

class StepRechargeViewModel : ViewModel() {
    /**
     * 兑换优惠券
     */
    suspend fun userCoupon(titleNo: Int, episodeNo: Int, couponCode: String): Int {
        // Runs the network call on the IO dispatcher; the caller's context is restored for the
        // returned code.
        return withContext(Dispatchers.IO) {
            val payApi = ServiceFactory.createService(PayApi::class.java)
            // A null response or unwrapped data throws instead of returning, so callers must catch
            // failures.
            unwrapData(payApi.useCoupon(titleNo, episodeNo, couponCode, 2, "")!!)!!.code
        }
    }

}
