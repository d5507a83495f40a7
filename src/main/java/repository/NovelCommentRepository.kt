/*
 * Every call suspends and takes its ids as strings. Each action answers with a
 * CommentActionResult.
 */
package repository

import app.request.CommentActionResult
import com.naver.linewebtoon.cn.comment.model.CommentDatas

/**
 * The comments of a novel episode: list, like or cancel a like, report.
 */
interface NovelCommentRepository {
    suspend fun getNovelCommentList(novelNo: String, novelEpisodeNo: String): CommentDatas

    /**
     * flag goes with both like and unlike, and this interface gives it no meaning.
     */
    suspend fun praiseComment(commentId: String, titleNo: String, episodeNo: String, flag: String): CommentActionResult

    suspend fun unPraiseComment(commentId: String, titleNo: String, episodeNo: String, flag: String): CommentActionResult

    suspend fun complaintComment(commentId: String): CommentActionResult
}
