package app.setting.api

import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.update.model.UpdateResult

import retrofit2.http.GET

/**
 * Version
 */
interface VersionApi {
    /**
     * Returns the latest client version; the response may be null.
     */
    @GET("/app/client/version/latest")
    suspend fun getLatestVersion(): HomeResponse<UpdateResult>?
}
