package com.naver.linewebtoon.cn.promotion.viewmodel

import com.naver.linewebtoon.cn.promotion.model.ViewerPromotionInfo
import javax.inject.Inject

/**
 * Passes through to the repository; null means there is no promotion info to show.
 */
class PromotionReadCompletedUseCase @Inject constructor(
    private val repository: PromotionTemplateRepository
) {

    suspend fun readCompleted(id: Int, titleNo: Int, episodeNo: Int): ViewerPromotionInfo? =
        repository.readCompleted(id, titleNo, episodeNo)

}
