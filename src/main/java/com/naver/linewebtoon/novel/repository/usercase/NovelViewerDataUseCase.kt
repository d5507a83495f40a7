/*
 * Fetches one episode's like count by novel id and episode number; the viewer model calls it after
 * the episode has loaded and ignores any failure.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.cn.comment.model.CountCN
import repository.NovelViewerRepository
import javax.inject.Inject

/**
 * The like count of the episode being read.
 */
class NovelViewerDataUseCase @Inject constructor(private val repository: NovelViewerRepository) {

    suspend fun getLikeCount(novelId: Int, episodeNo: Int): CountCN = repository.getLikeCountByNo(novelId, episodeNo)
}
