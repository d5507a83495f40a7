package com.naver.linewebtoon.talvono.repository.impl

import com.naver.linewebtoon.mvvmbase.extension.internal.extractData
import com.naver.linewebtoon.talvono.repository.api.bean.CardWorksBean
import app.cardapi.CardWorksApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory
import app.setting.api.CardWorksApi as VipProductCardApi

/**
 * Repository for card works of one module, fetched through VipProductCardApi on the IO dispatcher.
 */
class CardWorksRepositoryImpl @Inject constructor() : CardWorksApi {
    override suspend fun fetchCardWorks(module: String): CardWorksBean? {
        return withContext(Dispatchers.IO) {
            // A new service instance is created on every call; the module string is passed through
            // unchanged.
            ServiceFactory.createService(VipProductCardApi::class.java)
                .getCardWorks(module)
                .extractData()
        }
    }
}
