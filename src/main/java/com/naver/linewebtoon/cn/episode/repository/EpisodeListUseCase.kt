package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.cn.episode.model.EpisodeListResult
import network.api.EpisodeDataRepository
import javax.inject.Inject

// 漫画列表Repository UseCase
class EpisodeListUseCase @Inject constructor(
    private val titleDetailRepository: EpisodeDataRepository
) {

    /**
     * A thin wrapper; a null list result from the repository reaches the caller as is.
     */
    suspend fun fetchEpisodeList(titleNo: Int): EpisodeListResult? {
        return titleDetailRepository.getEpisodeList(titleNo)
    }
}
