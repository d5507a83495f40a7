package recharge

import com.naver.linewebtoon.home.model.bean.HomeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RechargeApi {

    /**
     * Suspends until the server replies. type is sent as a query parameter.
     */
    @GET("/app/activityLimitedTimeRecharge/save")
    suspend fun saveLimitedTimeRecharge(
        @Query("type") type: Int
    ): HomeResponse<Unit?>
}
