/*
 * Passes a borrow request to the viewer repository; a null PayResult reaches the caller unchanged,
 * so callers must handle null.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.novel.repository.api.bean.PayResult
import repository.NovelViewerRepository
import javax.inject.Inject

/**
 * Borrows a paid novel episode.
 */
class NovelEpisodeBorrowUseCase @Inject constructor(private val repository: NovelViewerRepository) {

    suspend fun borrow(novelId: Int, episodeNo: Int): PayResult? = repository.novelBorrow(novelId, episodeNo)
}
