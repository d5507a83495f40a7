/*
 * Passes a purchase to the viewer repository along with the chosen pay type and the optional
 * fromRechargeModule value; a null PayResult passes through to the caller.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.novel.repository.api.bean.PayResult
import repository.NovelViewerRepository
import javax.inject.Inject

/**
 * Buys a paid novel episode.
 */
class NovelEpisodePayUseCase @Inject constructor(private val repository: NovelViewerRepository) {

    suspend fun pay(novelId: Int, episodeNo: Int, payTypeId: Int, fromRechargeModule: String?): PayResult? =
        repository.novelPay(novelId, episodeNo, payTypeId, fromRechargeModule)
}
