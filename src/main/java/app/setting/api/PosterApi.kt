package app.setting.api

import com.naver.linewebtoon.home.model.bean.HomeResponse

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Toggles the poster app function; the on or off value goes into the URL path, not a query.
 */
interface PosterApi {
    @GET("/app/member/appFunctionOnoff/1/poster/{onoff}")
    suspend fun updatePosterOnOff(@Path("onoff") onoff: String): HomeResponse<Boolean>
}
