/*
 * Wraps the repository's like and unlike calls and adds the NovelCommentService flag that matches
 * each one. Callers pass only the comment id, title number and episode number, and the results
 * come back unchanged.
 */
package com.naver.linewebtoon.novel.repository.usercase

import app.request.CommentActionResult
import com.naver.linewebtoon.novel.repository.api.net.NovelCommentService
import javax.inject.Inject
import repository.NovelCommentRepository

/**
 * Likes a comment of a novel episode, or cancels the like.
 */
class NovelCommentLikeUseCase @Inject constructor(private val repository: NovelCommentRepository) {

    suspend fun like(commentId: String, titleNo: String, episodeNo: String): CommentActionResult =
        repository.praiseComment(commentId, titleNo, episodeNo, NovelCommentService.FLAG_PRAISE)

    suspend fun cancelLike(commentId: String, titleNo: String, episodeNo: String): CommentActionResult =
        repository.unPraiseComment(commentId, titleNo, episodeNo, NovelCommentService.FLAG_UN_PRAISE)
}
