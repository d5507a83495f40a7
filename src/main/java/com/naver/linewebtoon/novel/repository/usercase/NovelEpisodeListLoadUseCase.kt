/*
 * Loads the server info, then writes this device's read state into that same result object.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeListInfoResult
import repository.NovelEpisodeListRepository
import javax.inject.Inject

/**
 * A novel's info and episode lists with what was read on this device; the novel's update alarm.
 */
class NovelEpisodeListLoadUseCase @Inject constructor(private val repository: NovelEpisodeListRepository) {

    suspend fun load(novelId: Int): NovelEpisodeListInfoResult? =
        repository.getNovelEpisodeListInfo(novelId)?.also {
            it.recentEpisode = repository.getRecentSeen(novelId)
            it.readEpisodeList = repository.getReadEpisode(novelId)
        }

    /**
     * Returns the repository's boolean unchanged; the list view model updates its alarm only when
     * this is true.
     */
    suspend fun setAlarm(novelId: Int, alarm: Boolean): Boolean = repository.setFavoriteAlarm(novelId, alarm)
}
