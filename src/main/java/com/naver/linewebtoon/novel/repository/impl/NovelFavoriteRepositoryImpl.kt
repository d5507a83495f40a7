package com.naver.linewebtoon.novel.repository.impl

import com.naver.linewebtoon.mvvmbase.extension.internal.toResult
import com.naver.linewebtoon.novel.repository.api.net.NovelFavoriteService
import repository.NovelFavoriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory
import javax.inject.Inject

/**
 * Each call builds a service through ServiceFactory and runs it on the IO dispatcher, so callers
 * may invoke these from the main thread.
 */
class NovelFavoriteRepositoryImpl @Inject constructor() : NovelFavoriteRepository {
    override suspend fun addFavorite(novelId: Int): Boolean = withContext(Dispatchers.IO) {
        ServiceFactory.createService(NovelFavoriteService::class.java)
            .addFavorite(
                titleNo = novelId,
            ).toResult()
    }

    /**
     * The Boolean comes from toResult on the service response rather than from any local state.
     */
    override suspend fun removeFavorite(novelId: Int): Boolean = withContext(Dispatchers.IO) {
        ServiceFactory.createService(NovelFavoriteService::class.java)
            .removeFavorite(
                titleNo = novelId,
            ).toResult()
    }
}
