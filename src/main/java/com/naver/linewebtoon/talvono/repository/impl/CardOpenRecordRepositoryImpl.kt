package com.naver.linewebtoon.talvono.repository.impl

import app.cardapi.CardOpenRecordApi
import app.setting.api.CardOpenRecordApi as CardOpenRecordService
import app.network2.ServiceFactory

import com.naver.linewebtoon.mvvmbase.extension.internal.toData
import com.naver.linewebtoon.talvono.repository.api.bean.CardOpenRecord

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardOpenRecordRepositoryImpl @Inject constructor() : CardOpenRecordApi {
    override suspend fun fetchCardOpenRecords(pageNo: Int, pageSize: Int): List<CardOpenRecord> {
        // Paged request executed on the IO dispatcher; pageNo and pageSize are passed through
        // unchanged to the service.
        return withContext(Dispatchers.IO) {
            ServiceFactory.createService(CardOpenRecordService::class.java).getCardOpenRecords(pageNo, pageSize)
                .toData()
        }
    }
}
