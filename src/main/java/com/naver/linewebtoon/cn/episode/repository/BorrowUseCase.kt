package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.cn.episode.model.SubmitResult
import javax.inject.Inject

class BorrowUseCase @Inject constructor(
    private val payDialogRepository: EpisodeSubmitRepository
) {

    /**
     * Delegates unchanged; a null SubmitResult from the repository reaches the caller as is.
     */
    suspend fun borrow(titleNo: Int, episodeNo: Int): SubmitResult? {
        return payDialogRepository.borrow(titleNo, episodeNo)
    }
}
