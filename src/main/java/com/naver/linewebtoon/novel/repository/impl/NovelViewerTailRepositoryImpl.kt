/*
 * Implements the episode-tail repository by passing each call on to a use case or repository; only
 * the recommendation list reaches the network from here. The comment calls take string ids and
 * episode numbers, while the episode like and the recommendations take ints.
 */
package com.naver.linewebtoon.novel.repository.impl

import app.network2.ServiceFactory
import app.request.CommentActionResult
import com.naver.linewebtoon.cn.comment.model.CommentDatas
import com.naver.linewebtoon.novel.repository.api.bean.NovelRecommendList
import com.naver.linewebtoon.novel.repository.api.net.NovelViewerService
import com.naver.linewebtoon.novel.repository.usercase.NovelCommentCountUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelCommentDeleteUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelCommentLikeUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelCommentListUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.NovelPraiseRepository
import repository.NovelViewerTailRepository

/**
 * The end of a novel episode: comments through the comment use cases, the episode's like through
 * the like repository, recommendations from the viewer service.
 */
class NovelViewerTailRepositoryImpl @Inject constructor(
    private val commentCountUseCase: NovelCommentCountUseCase,
    private val commentListUseCase: NovelCommentListUseCase,
    private val commentLikeUseCase: NovelCommentLikeUseCase,
    private val commentDeleteUseCase: NovelCommentDeleteUseCase,
    private val praiseRepository: NovelPraiseRepository,
) : NovelViewerTailRepository {

    override suspend fun getCommentList(novelId: String, novelEpisodeNo: String): CommentDatas =
        commentListUseCase.getCommentList(novelId, novelEpisodeNo)

    /**
     * The like use case adds the praise flag that the comment service expects.
     */
    override suspend fun praiseComment(commentId: String, titleNo: String, episodeNo: String): CommentActionResult =
        commentLikeUseCase.like(commentId, titleNo, episodeNo)

    override suspend fun unPraiseComment(commentId: String, titleNo: String, episodeNo: String): CommentActionResult =
        commentLikeUseCase.cancelLike(commentId, titleNo, episodeNo)

    override suspend fun complaintComment(commentId: String): CommentActionResult =
        commentDeleteUseCase.complaint(commentId)

    /**
     * requireNotNull turns a null from the like repository into an IllegalArgumentException, so a
     * caller gets a failure rather than a null result.
     */
    override suspend fun praise(novelId: Int, novelEpisodeNo: Int): CommentActionResult =
        requireNotNull(praiseRepository.novelPraise(novelId, novelEpisodeNo))

    /**
     * Same null rule as praise.
     */
    override suspend fun unPraise(novelId: Int, novelEpisodeNo: Int): CommentActionResult =
        requireNotNull(praiseRepository.novelUnPraise(novelId, novelEpisodeNo))

    /**
     * Runs the request on the IO dispatcher; a null response or message yields null instead of
     * throwing.
     */
    override suspend fun getNovelTailRecommendList(novelId: Int): NovelRecommendList? = withContext(Dispatchers.IO) {
        // ServiceFactory creates a new service on every call.
        ServiceFactory.createService(NovelViewerService::class.java).getNovelTailRecommendList(novelId)?.message?.result
    }
}
