package com.naver.linewebtoon.talvono.repository.impl

import com.naver.linewebtoon.mvvmbase.extension.internal.extractData
import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesInfo
import com.naver.linewebtoon.talvono.repository.api.net.VipInfoService
import app.cardapi.VipApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory

class VipInfoRepositoryImpl@Inject constructor(): VipApi {
    override suspend fun vipSeriesCancel(
        externalAgreementNo: String,
        payment: String
    ): String {
        // Returns the nested message text of the response instead of extracting data, so a cancel
        // reply is reported as a string.
        return withContext(Dispatchers.IO) {
            ServiceFactory.createService(VipInfoService::class.java)
                .vipSeriesCancel(externalAgreementNo, payment)
                .message
                .message
        }
    }

    /**
     * Fetches VIP info for the given part and version off the main thread; the result is nullable.
     */
    override suspend fun getVipInfo(part: String, version: String): VipBean? {
        return withContext(Dispatchers.IO) {
            ServiceFactory.createService(VipInfoService::class.java)
                .getVipInfo(part, version)
                .extractData()
        }
    }

    /**
     * Takes no parameters and returns the extracted series info, which may be null.
     */
    override suspend fun getVipSeriesInfo(): VipSeriesInfo? {
        return withContext(Dispatchers.IO) {
            ServiceFactory.createService(VipInfoService::class.java)
                .getVipSeriesInfo()
                .extractData()
        }
    }
}
