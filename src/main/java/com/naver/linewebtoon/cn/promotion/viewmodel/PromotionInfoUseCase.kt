package com.naver.linewebtoon.cn.promotion.viewmodel

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.cn.promotion.model.PromotionTemplateResult
import javax.inject.Inject

/**
 * Passes through to the repository, keeping the full response with its code and message.
 */
class PromotionInfoUseCase @Inject constructor(
    private val repository: PromotionTemplateRepository
) {

    suspend fun getPromotionTemplateInfo(id: Int): RxBaseResponse<PromotionTemplateResult> =
        repository.getPromotionTemplateInfo(id)

}
