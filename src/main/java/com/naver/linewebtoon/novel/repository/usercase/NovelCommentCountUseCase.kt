/*
 * Gets the count by loading the episode's full comment list and reading its showTotalCount, so
 * each call costs a full list load.
 */
package com.naver.linewebtoon.novel.repository.usercase


import javax.inject.Inject
import repository.NovelCommentRepository

/**
 * How many comments a novel episode has.
 */
class NovelCommentCountUseCase @Inject constructor(private val repository: NovelCommentRepository) {

    suspend fun getCount(novelId: String, episodeNo: String): Int =
        repository.getNovelCommentList(novelId, episodeNo).showTotalCount
}
