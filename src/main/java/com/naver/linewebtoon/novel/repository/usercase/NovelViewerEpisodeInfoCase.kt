/*
 * Unwraps the repository's response with toResult and takes its novelEpisodeInfo field.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.mvvmbase.extension.internal.toResult
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeInfo
import repository.NovelViewerRepository
import javax.inject.Inject

/**
 * One novel episode's info (file, price, bought or borrowed) from the server.
 */
class NovelViewerEpisodeInfoCase @Inject constructor(private val repository: NovelViewerRepository) {

    /**
     * The result is non-null, so a failed request can only surface as an exception, which
     * loadEpisode turns into loadFailed.
     */
    suspend fun getEpisodeInfo(novelId: Int, episodeNo: Int): NovelEpisodeInfo =
        repository.getNovelEpisodeInfo(novelId, episodeNo).toResult().novelEpisodeInfo
}
