package network.api

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailResult
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData
import com.naver.linewebtoon.cn.episode.model.EpisodeListResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 剧集服务接口
 */
interface EpisodeService {
    /**
     * 获取流派剧集列表
     */
    @GET("/title/list/genre")
    suspend fun getGenreTitles(
        @Query("genre") genreName: String,
        @Query("sortOrder") sortOrder: String,
        @Query("startIndex") startIndex: Int,
        @Query("size") size: Int
    ): RxBaseResponse<List<EpisodeDetailTitleData>>

    /**
     * 获取剧集列表
     */
    @GET("/app/episode/list/v6")
    suspend fun getEpisodeList(@Query("titleNo") titleNo: Int): RxBaseResponse<EpisodeListResult>

    /**
     * 获取剧集详情
     */
    @GET("/title/detail")
    suspend fun getEpisodeDetail(@Query("titleNo") titleNo: Int): RxBaseResponse<EpisodeDetailResult>
}
