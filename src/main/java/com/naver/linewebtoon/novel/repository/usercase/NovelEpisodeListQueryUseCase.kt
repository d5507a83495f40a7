/*
 * Returns the repository's last read episode for a novel, or null; on null the viewer model asks
 * for episode 0.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.episode.viewer.model.RecentEpisode
import repository.NovelEpisodeListRepository
import javax.inject.Inject

/**
 * The episode of a novel last read on this device.
 */
class NovelEpisodeListQueryUseCase @Inject constructor(private val repository: NovelEpisodeListRepository) {

    suspend fun getRecentSeen(novelId: Int): RecentEpisode? = repository.getRecentSeen(novelId)
}
