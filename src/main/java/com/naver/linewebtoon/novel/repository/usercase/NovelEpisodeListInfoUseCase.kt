/*
 * Returns the repository's info result alone, without the read episodes and last read episode that
 * NovelEpisodeListLoadUseCase adds; a null from the repository passes through.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeListInfoResult
import repository.NovelEpisodeListRepository
import javax.inject.Inject

/**
 * A novel's info and episode lists from the server.
 */
class NovelEpisodeListInfoUseCase @Inject constructor(private val novelEpisodeListRepository: NovelEpisodeListRepository) {

    suspend fun getEpisodeListInfo(novelId: Int): NovelEpisodeListInfoResult? =
        novelEpisodeListRepository.getNovelEpisodeListInfo(novelId)
}
