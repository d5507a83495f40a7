package com.naver.linewebtoon.cn.episode.repository

import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.common.enums.TitleType
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode
import com.naver.linewebtoon.mvvmbase.extension.internal.toResult
import app.session.AppPreferences
import network.api.EpisodeDataRepository
import network.api.EpisodeService
import app.network2.ServiceFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EpisodeDetailRepoImpl @Inject constructor() : EpisodeDataRepository {
    override suspend fun getRecentEpisode(helper: OrmLiteOpenHelper, titleNo: Int) =
        helper.recentEpisodeDao.queryBuilder().where()
            .idEq(RecentEpisode.generateId(titleNo.toInt()))
            .and().eq("language", AppPreferences.getInstance().language).queryForFirst()

    override suspend fun getEpisodeNumbers(helper: OrmLiteOpenHelper,titleNo: Int)=
        helper.episodeDao.queryBuilder().also {
            // Ascending readTime, so the returned numbers run from the earliest read to the most
            // recent.
            it.orderBy("readTime", true)
        }.where().eq("titleType", TitleType.WEBTOON.name).and().eq("titleNo", titleNo)
            .and().eq("read", true).query().let { episodes ->
                mutableListOf<Int>().apply {
                    // A null query result yields an empty list rather than null.
                    episodes?.let {
                        for (i in it.indices) {
                            it[i].let { episode ->
                                add(episode.episodeNo)
                            }
                        }
                    }
                }
            }

    override suspend fun getGenreEpisodes(
        genreName: String,
        sortOrder: String,
        startIndex: Int,
        size: Int
    )= withContext(Dispatchers.IO){
            ServiceFactory.getService(EpisodeService::class.java).getGenreTitles(genreName,sortOrder,startIndex,size).toResult()
    }


    override suspend fun getEpisodeList(titleNo: Int)= withContext(Dispatchers.IO) {
        ServiceFactory.getService(EpisodeService::class.java).getEpisodeList(titleNo).toResult()
    }

    override suspend fun getEpisodeDetail(titleNo: Int)= withContext(Dispatchers.IO) {
        ServiceFactory.getService(EpisodeService::class.java).getEpisodeDetail(titleNo).toResult()
    }

}
