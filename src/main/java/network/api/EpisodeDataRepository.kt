package network.api

import com.naver.linewebtoon.cn.episode.model.EpisodeDetailResult
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData
import com.naver.linewebtoon.cn.episode.model.EpisodeListResult
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode

/**
 * 剧集数据仓库接口
 */
interface EpisodeDataRepository {
    /**
     * 获取流派剧集列表
     */
    suspend fun getGenreEpisodes(
        genreName: String,
        sortOrder: String,
        startIndex: Int,
        size: Int
    ): List<EpisodeDetailTitleData>

    /**
     * 获取剧集列表
     */
    suspend fun getEpisodeList(titleNo: Int): EpisodeListResult

    /**
     * 获取剧集详情
     */
    suspend fun getEpisodeDetail(titleNo: Int): EpisodeDetailResult

    /**
     * 获取最近观看的剧集
     */
    suspend fun getRecentEpisode(
        helper: OrmLiteOpenHelper,
        titleNo: Int
    ): RecentEpisode

    /**
     * 获取剧集号列表
     */
    suspend fun getEpisodeNumbers(helper: OrmLiteOpenHelper, titleNo: Int): List<Int>
}
