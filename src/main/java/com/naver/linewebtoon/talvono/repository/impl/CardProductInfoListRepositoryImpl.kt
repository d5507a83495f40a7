package com.naver.linewebtoon.talvono.repository.impl

import com.naver.linewebtoon.mvvmbase.extension.internal.extractData
import com.naver.linewebtoon.talvono.repository.api.bean.CardProductInfo
import app.cardapi.CardProductApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory
import app.setting.api.VipProductApi

/**
 * Repository for card product lists; each call builds its own VipProductApi service and runs the
 * request on the IO dispatcher.
 */
class CardProductInfoListRepositoryImpl @Inject constructor() : CardProductApi {
    override suspend fun fetchCardProducts(version: Int): List<CardProductInfo>? {
        // The network call is moved to Dispatchers.IO so callers may invoke this from the main
        // thread.
        return withContext(Dispatchers.IO) {
            ServiceFactory.createService(VipProductApi::class.java)
                .getCardProductInfoList(version)
                .extractData()
        }
    }
}
