/*
 * Every call suspends. Unlike NovelCommentRepository, comment calls take string ids and no flag.
 * The episode like calls take int ids.
 */
package repository

import app.request.CommentActionResult
import com.naver.linewebtoon.cn.comment.model.CommentDatas
import com.naver.linewebtoon.novel.repository.api.bean.NovelRecommendList

/**
 * What the end of a novel episode shows: its top comments (like, cancel, report), the episode's
 * like, and novels the reader may like.
 */
interface NovelViewerTailRepository {
    suspend fun getCommentList(novelId: String, novelEpisodeNo: String): CommentDatas

    suspend fun praiseComment(commentId: String, titleNo: String, episodeNo: String): CommentActionResult

    suspend fun unPraiseComment(commentId: String, titleNo: String, episodeNo: String): CommentActionResult

    suspend fun complaintComment(commentId: String): CommentActionResult

    /**
     * praise and unPraise act on the episode itself, not on a comment.
     */
    suspend fun praise(novelId: Int, novelEpisodeNo: Int): CommentActionResult

    suspend fun unPraise(novelId: Int, novelEpisodeNo: Int): CommentActionResult

    /**
     * The result may be null, so callers must check it.
     */
    suspend fun getNovelTailRecommendList(novelId: Int): NovelRecommendList?
}
