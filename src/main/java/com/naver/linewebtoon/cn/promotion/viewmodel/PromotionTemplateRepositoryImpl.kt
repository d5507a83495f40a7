package com.naver.linewebtoon.cn.promotion.viewmodel

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.cn.promotion.model.PromotionAwardResult
import com.naver.linewebtoon.cn.promotion.model.PromotionTemplateResult
import com.naver.linewebtoon.cn.promotion.model.ViewerPromotionInfo
import com.naver.linewebtoon.mvvmbase.extension.internal.toData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory

/**
 * Repository for the promotion template endpoints; each call builds a fresh PromotionTemplateApi
 * from ServiceFactory and runs on Dispatchers.IO.
 */
class PromotionTemplateRepositoryImpl @Inject constructor() : PromotionTemplateRepository {

    override suspend fun readCompleted(
        id: Int,
        titleNo: Int,
        episodeNo: Int
    ): ViewerPromotionInfo? {
        // Unwraps the response with toData(), so callers get only the payload or null, not the
        // server code.
        return withContext(Dispatchers.IO) {
            ServiceFactory.createService(PromotionTemplateApi::class.java)
                .readCompleted(id, titleNo, episodeNo)
                .toData()
        }
    }

    /**
     * Unlike the other two calls, returns the whole RxBaseResponse so the caller can read
     * message.code itself.
     */
    override suspend fun getPromotionTemplateInfo(id: Int): RxBaseResponse<PromotionTemplateResult> {
        return withContext(Dispatchers.IO) {
            ServiceFactory.createService(PromotionTemplateApi::class.java).getPromotionTemplateInfo(
                id
            )
        }
    }

    override suspend fun award(id: Int, awardLocation: Int): PromotionAwardResult? {
        return withContext(Dispatchers.IO) {
            ServiceFactory.createService(PromotionTemplateApi::class.java).award(
                id,
                awardLocation
            )
        }
    }
}
