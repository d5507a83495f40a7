/*
 * Returns the comment repository's list for a novel id and episode number unchanged; both ids are
 * strings here, while most other novel use cases take ints.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.cn.comment.model.CommentDatas
import javax.inject.Inject
import repository.NovelCommentRepository

/**
 * The comments of a novel episode, best first.
 */
class NovelCommentListUseCase @Inject constructor(private val repository: NovelCommentRepository) {

    suspend fun getCommentList(novelId: String, episodeNo: String): CommentDatas =
        repository.getNovelCommentList(novelId, episodeNo)
}
