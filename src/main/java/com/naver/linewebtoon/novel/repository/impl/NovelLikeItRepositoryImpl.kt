package com.naver.linewebtoon.novel.repository.impl

import app.request.CommentActionResult
import com.naver.linewebtoon.novel.repository.api.net.NovelLikeItService
import repository.NovelPraiseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory
import javax.inject.Inject

class NovelLikeItRepositoryImpl @Inject constructor()
    : NovelPraiseRepository {
    /**
     * The request runs on Dispatchers.IO, so callers may invoke this from the main thread and the
     * result may be null.
     */
    override suspend fun novelPraise(titleNo: Int, episodeNo: Int): CommentActionResult? = withContext(
        Dispatchers.IO
    ){
        return@withContext ServiceFactory.getService(NovelLikeItService::class.java).novelPraise(titleNo, episodeNo, "like")
    }

    override suspend fun novelUnPraise(titleNo: Int, episodeNo: Int): CommentActionResult? = withContext(
        Dispatchers.IO
    ){
        // Unpraise calls the same novelPraise endpoint as praise, and only the action string
        // "cancelLike" instead of "like" tells the two requests apart.
        return@withContext ServiceFactory.getService(NovelLikeItService::class.java).novelPraise(titleNo, episodeNo, "cancelLike")
    }
}
