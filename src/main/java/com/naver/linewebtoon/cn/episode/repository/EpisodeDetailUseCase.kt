package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.cn.episode.model.EpisodeDetailResult
import network.api.EpisodeDataRepository
import javax.inject.Inject

// 漫画详情Repository UseCase
class EpisodeDetailUseCase @Inject constructor(
    private val titleDetailRepository: EpisodeDataRepository
) {

    /**
     * Looks up detail by title number only; a null result is returned to the caller unchanged.
     */
    suspend fun fetchEpisodeDetail(titleNo: Int): EpisodeDetailResult? {
        return titleDetailRepository.getEpisodeDetail(titleNo)
    }
}
