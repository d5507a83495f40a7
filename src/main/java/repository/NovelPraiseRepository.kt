/*
 * Both calls suspend and may return null, so callers check the result first.
 */
package repository

import app.request.CommentActionResult

/**
 * Likes and unlikes a novel episode.
 */
interface NovelPraiseRepository {
    suspend fun novelPraise(titleNo: Int, episodeNo: Int): CommentActionResult?

    suspend fun novelUnPraise(titleNo: Int, episodeNo: Int): CommentActionResult?
}
