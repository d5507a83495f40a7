package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode
import network.api.EpisodeDataRepository
import javax.inject.Inject

// 获取最近读过的episode
class RecentEpisodeUseCase @Inject constructor(
    private val repository: EpisodeDataRepository
) {
    /**
     * The caller supplies the database helper, so this use case opens and owns no database itself.
     */
    suspend fun fetchRecentEpisode(helper: OrmLiteOpenHelper, titleNo: Int): RecentEpisode? {
        return repository.getRecentEpisode(helper, titleNo)
    }
}
