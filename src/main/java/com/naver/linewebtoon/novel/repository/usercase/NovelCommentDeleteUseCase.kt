/*
 * Passes a comment id to the comment repository's complaint call and returns its action result
 * unchanged.
 */
package com.naver.linewebtoon.novel.repository.usercase

import app.request.CommentActionResult
import javax.inject.Inject
import repository.NovelCommentRepository

/**
 * Reports a comment of a novel episode.
 */
class NovelCommentDeleteUseCase @Inject constructor(private val repository: NovelCommentRepository) {

    suspend fun complaint(commentId: String): CommentActionResult = repository.complaintComment(commentId)
}
