package com.naver.linewebtoon.cn.promotion.viewmodel

import com.naver.linewebtoon.cn.promotion.model.PromotionAwardResult
import javax.inject.Inject

/**
 * Passes award requests straight to the repository.
 */
class PromotionAwardUseCase @Inject constructor(
    private val repository: PromotionTemplateRepository
) {

    suspend fun award(id: Int, awardLocation: Int): PromotionAwardResult? =
        repository.award(id, awardLocation)

}
