package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData
import network.api.EpisodeDataRepository
import javax.inject.Inject

// 漫画按分类查询Repository UseCase
class GenreEpisodeListUseCase @Inject constructor(
    private val titleDetailRepository: EpisodeDataRepository
) {

    /**
     * startIndex and size page the results; sortOrder and genreName go to the repository
     * unchecked, and null may come back.
     */
    suspend fun fetchEpisodesByGenre(
        genreName: String,
        sortOrder: String,
        startIndex: Int,
        size: Int
    ): List<EpisodeDetailTitleData>? {
        return titleDetailRepository.getGenreEpisodes(genreName, sortOrder, startIndex, size)
    }
}
