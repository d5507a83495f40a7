package com.naver.linewebtoon.talvono.repository.impl

import app.cardapi.CardConsumeApi
import app.setting.api.CouponConsumptionApi
import app.network2.ServiceFactory

import com.naver.linewebtoon.mvvmbase.extension.internal.toData
import com.naver.linewebtoon.talvono.repository.api.bean.CardConsumeBean

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 优惠券消费api 实现
 *
 */
class CardConsumeRepositoryImpl @Inject constructor() : CardConsumeApi {
    override suspend fun fetchCardConsumes(
        pageNo: Int,
        pageSize: Int,
        searchType: Int
    ): List<CardConsumeBean> {
        // Network call runs on the IO dispatcher, so callers may invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            // A service instance is created on every call; toData unwraps the response into the
            // list.
            ServiceFactory.createService(CouponConsumptionApi::class.java)
                .getCouponConsumptionList(pageNo, pageSize, searchType).toData()
        }
    }
}
