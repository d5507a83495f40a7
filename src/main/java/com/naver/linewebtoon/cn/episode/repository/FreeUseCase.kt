package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.cn.episode.model.SubmitResult
import javax.inject.Inject

class FreeUseCase @Inject constructor(
    private val payDialogRepository: EpisodeSubmitRepository
) {

    /**
     * Delegates straight to the repository; null forwardModule and null results are passed on
     * untouched.
     */
    suspend fun free(titleNo: Int, episodeNo: Int, forwardModule: String?): SubmitResult? {
        return payDialogRepository.free(titleNo, episodeNo, forwardModule)
    }
}
