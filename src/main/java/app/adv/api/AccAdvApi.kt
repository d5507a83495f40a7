package app.adv.api

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.setting.model.bean.AccAdvResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 激励广告请求Api
 */
interface AccAdvApi {
    /**
     * Fetches the reward result for watching an ad on one episode of a title.
     */
    @GET("app/adv/watch")
    fun getWatchAdv(
            @Query("titleNo") titleNo: Int,
            @Query("episodeNo") episodeNo: Int
    ):
            Observable<RxBaseResponse<AccAdvResult>>

    /**
     * Fetches the accumulated ad reward for a title, without an episode.
     */
    @GET("app/adv/acc")
    fun getAccAdv(
            @Query("titleNo") titleNo: Int
    ):
            Observable<RxBaseResponse<AccAdvResult>>
}
