package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.episode.viewer.model.RecentEpisode
import repository.NovelEpisodeListRepository
import javax.inject.Inject

/**
 * Thin pass-through; all storage behaviour lives in NovelEpisodeListRepository.
 */
class RecentEpisodeSaveUseCase @Inject constructor(private val novelEpisodeListRepository: NovelEpisodeListRepository){

    /**
     * 存储最近阅读记录
     */
    suspend fun saveRecentEpisode(recentEpisode: RecentEpisode) {
        novelEpisodeListRepository.saveRecentEpisode(recentEpisode)
    }
}
