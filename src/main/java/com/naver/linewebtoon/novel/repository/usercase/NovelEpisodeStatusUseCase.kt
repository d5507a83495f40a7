/*
 * Hands the whole list result to the repository's getLikeCount and returns what comes back; when
 * this throws, the list view model keeps the result it already had.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeListInfoResult
import repository.NovelViewerRepository
import javax.inject.Inject

/**
 * Puts the like count and the reader's like on each episode of a novel's lists.
 */
class NovelEpisodeStatusUseCase @Inject constructor(private val repository: NovelViewerRepository) {

    suspend fun applyLikeStatus(result: NovelEpisodeListInfoResult): NovelEpisodeListInfoResult =
        repository.getLikeCount(result)
}
