package com.naver.linewebtoon.novel.repository.impl

import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.dao.Dao
import com.naver.linewebtoon.LineWebtoonApplication
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode
import com.naver.linewebtoon.mvvmbase.extension.internal.toResult
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisode
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeListInfoResult
import com.naver.linewebtoon.novel.repository.api.net.NovelEpisodeListService
import repository.NovelEpisodeListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.network2.ServiceFactory
import javax.inject.Inject

/**
 * Reads and writes local read state through OrmLite and fetches novel info and alarm settings over
 * the network; every database method releases the helper it acquired.
 */
class NovelEpisodeListRepositoryImpl @Inject constructor() : NovelEpisodeListRepository {


    override suspend fun saveReadState(
        novelId: Int,
        novelEpisodeNo: Int,
        read: Boolean,
        readTime: Long,
    ) {
        var ormLiteOpenHelper: OrmLiteOpenHelper? = null
        try {
            ormLiteOpenHelper =
                OpenHelperManager.getHelper(
                    LineWebtoonApplication.getContext(),
                    OrmLiteOpenHelper::class.java,
                )
            val dao: Dao<NovelEpisode, String> = ormLiteOpenHelper.getNovelEpisodeDao()
            val episode =
                NovelEpisode().apply {
                    this.novelId = novelId
                    this.novelEpisodeNo = novelEpisodeNo
                    this.read = read
                    this.readTime = readTime
                }
            // createOrUpdate inserts when no row has this entity's id and updates it otherwise, so
            // saving the same episode twice overwrites read and readTime.
            dao.createOrUpdate(episode)
        } catch (e: Exception) {

        } finally {
            // Each getHelper call must be paired with one releaseHelper, or the shared helper's
            // usage count never returns to zero and the database stays open.
            OpenHelperManager.releaseHelper()
        }
    }
    /**
     * Unlike saveReadState, no exception is caught here, so database failures reach the caller.
     */
    override suspend fun saveRecentEpisode(recentEpisode: RecentEpisode) {
        var ormLiteOpenHelper: OrmLiteOpenHelper? = null
        try {
            ormLiteOpenHelper =
                OpenHelperManager.getHelper(
                    LineWebtoonApplication.getContext(),
                    OrmLiteOpenHelper::class.java,
                )
            val dao: Dao<RecentEpisode, String> = ormLiteOpenHelper.getRecentEpisodeDao()
            dao.createOrUpdate(recentEpisode)
        } finally {
            OpenHelperManager.releaseHelper()
        }
    }

    override suspend fun getNovelEpisodeListInfo(novelId: Int): NovelEpisodeListInfoResult? =
        withContext(Dispatchers.IO) {
            ServiceFactory.createService(NovelEpisodeListService::class.java)
                .requestNovelInfo(titleNo = novelId).toResult()
        }

    /**
     * Returns null both when no row matches and when the query throws.
     */
    override suspend fun getRecentSeen(novelId: Int): RecentEpisode? = withContext(Dispatchers.IO) {
        val ormLiteOpenHelper: OrmLiteOpenHelper =
            OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper::class.java)
        try {
            // 从数据库查询最近浏览的章节
            ormLiteOpenHelper.getRecentEpisodeDao().queryBuilder().where().idEq(novelId.toString()).queryForFirst()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            OpenHelperManager.releaseHelper()
        }
    }

    override suspend fun getReadEpisode(novelId: Int): List<Int> = withContext(Dispatchers.IO) {
        val ormLiteOpenHelper: OrmLiteOpenHelper = OpenHelperManager.getHelper(
            LineWebtoonApplication.getContext(),
            OrmLiteOpenHelper::class.java
        )

        val readEpisodeNoList = mutableListOf<Int>()
        try {
            // 查询已读章节列表
            val queryBuilder = ormLiteOpenHelper.getNovelEpisodeDao().queryBuilder()
            // Ascending readTime puts the earliest-read episode first in the returned list.
            queryBuilder.orderBy("readTime", true)
            val localReadEpisodeNoList =
                queryBuilder.where().eq("novelId", novelId).and().eq("read", true).query()

            localReadEpisodeNoList?.apply {
                var i = 0
                val len = this.size
                while (i < len) {
                    readEpisodeNoList.add(this[i].novelEpisodeNo)
                    i++
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
        } finally {
            OpenHelperManager.releaseHelper()
        }
        // On a query failure this is empty, the same result as a novel with no read episodes.
        readEpisodeNoList
    }

    override suspend fun setFavoriteAlarm(novelId: Int, alarm: Boolean): Boolean =
        withContext(Dispatchers.IO) {
            ServiceFactory.createService(NovelEpisodeListService::class.java)
                .setFavoriteAlarm(
                    titleNo = novelId,
                    alarm = alarm,
                ).toResult()
        }

}
