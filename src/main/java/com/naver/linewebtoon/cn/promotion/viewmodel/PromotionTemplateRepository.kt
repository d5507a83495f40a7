/*
 * Suspend calls mirroring the three PromotionTemplateApi endpoints. readCompleted and award answer
 * nullable results, while the campaign info keeps its RxBaseResponse wrapper for the caller to
 * unpack.
 */
package com.naver.linewebtoon.cn.promotion.viewmodel

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.cn.promotion.model.PromotionAwardResult
import com.naver.linewebtoon.cn.promotion.model.PromotionTemplateResult
import com.naver.linewebtoon.cn.promotion.model.ViewerPromotionInfo

/** The promotion campaign calls: the campaign page, an episode read to its end, the award. */
interface PromotionTemplateRepository {

    suspend fun readCompleted(id: Int, titleNo: Int, episodeNo: Int): ViewerPromotionInfo?

    suspend fun getPromotionTemplateInfo(id: Int): RxBaseResponse<PromotionTemplateResult>

    suspend fun award(id: Int, awardLocation: Int): PromotionAwardResult?
}
