package com.naver.linewebtoon.talvono.repository.impl

import app.cardapi.CardInfoApi
import app.setting.api.CouponApi
import app.network2.ServiceFactory

import com.naver.linewebtoon.mvvmbase.extension.internal.toData
import com.naver.linewebtoon.talvono.repository.api.bean.CardInfoBean

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardInfoListRepositoryImpl @Inject constructor() : CardInfoApi {
    override suspend fun fetchCardInfos(): List<CardInfoBean> {
        // Moves the request onto the IO dispatcher so the main thread is never blocked.
        return withContext(Dispatchers.IO) {
            // toData unwraps the response body into the coupon list.
            ServiceFactory.createService(CouponApi::class.java).getCouponList().toData()
        }
    }

}
