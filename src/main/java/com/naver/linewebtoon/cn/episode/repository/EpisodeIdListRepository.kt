package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import javax.inject.Inject
import network.api.EpisodeDataRepository

/**
 * Thin wrapper over EpisodeDataRepository; a null result is passed through unchanged to the
 * caller.
 */
class EpisodeIdListRepository @Inject constructor(
    private val repository: EpisodeDataRepository
) {
    suspend fun loadEpisodeIds(helper: OrmLiteOpenHelper, titleNo: Int): List<Int>? {
        return repository.getEpisodeNumbers(helper ,titleNo)
    }
}
