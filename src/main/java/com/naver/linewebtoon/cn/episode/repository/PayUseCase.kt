package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.cn.episode.model.SubmitResult
import javax.inject.Inject

class PayUseCase @Inject constructor(
    private val payDialogRepository: EpisodeSubmitRepository
) {

    /**
     * Passes all five arguments through in the same order, so any check on comboId or autoPay is
     * left to the repository.
     */
    suspend fun pay(
        titleNo: Int,
        episodeNo: Int,
        comboId: Int,
        forwardModule: String?,
        autoPay: Int?
    ): SubmitResult? {
        return payDialogRepository.pay(titleNo, episodeNo, comboId, forwardModule, autoPay)
    }
}
