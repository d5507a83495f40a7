package app.setting.api

import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.talvono.repository.api.bean.CardWorksBean

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Lists the titles tied to the given projectId.
 */
interface CardWorksApi {
    @GET("/app/vip/title/list")
    suspend fun getCardWorks(
        @Query("projectId") projectId: String
    ): HomeResponse<CardWorksBean>?
}
