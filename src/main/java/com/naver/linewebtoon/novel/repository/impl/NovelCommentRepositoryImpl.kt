package com.naver.linewebtoon.novel.repository.impl

import com.naver.linewebtoon.cn.comment.model.CommentDatas
import com.naver.linewebtoon.novel.repository.api.net.NovelCommentService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory
import repository.NovelCommentRepository
import app.request.CommentActionResult

/**
 * Each call builds its service through ServiceFactory rather than holding one.
 */
class NovelCommentRepositoryImpl @Inject constructor() : NovelCommentRepository {

    override suspend fun getNovelCommentList(
        novelNo: String,
        novelEpisodeNo: String
    ): CommentDatas = withContext(Dispatchers.IO) {
        ServiceFactory.createService(NovelCommentService::class.java)
            .getNovelCommentList(novelNo, novelEpisodeNo)
            .data
    }


    /**
     * Cancelling a like calls the same praiseComment endpoint as liking; only the fixed action
     * string "cancelLike" tells the two apart.
     */
    override suspend fun unPraiseComment(
        commentId: String,
        titleNo: String,
        episodeNo: String,
        flag: String
    ): CommentActionResult = withContext(Dispatchers.IO) {
        ServiceFactory.createService(NovelCommentService::class.java)
            .praiseComment(commentId, titleNo, episodeNo, "cancelLike")
    }

    override suspend fun complaintComment(
        commentId: String
    ): CommentActionResult = withContext(Dispatchers.IO) {
        ServiceFactory.createService(NovelCommentService::class.java)
            .complaintComment(commentId)
    }

    /**
     * Sends the fixed action string "like" to the same endpoint that unPraiseComment uses.
     */
    override suspend fun praiseComment(
        commentId: String,
        titleNo: String,
        episodeNo: String,
        flag: String
    ): CommentActionResult = withContext(Dispatchers.IO) {
        ServiceFactory.createService(NovelCommentService::class.java)
            .praiseComment(commentId, titleNo, episodeNo, "like")
    }
}
