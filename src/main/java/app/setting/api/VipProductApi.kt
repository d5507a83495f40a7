package app.setting.api

import com.naver.linewebtoon.common.network.annotation.BaseUrl
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.talvono.repository.api.bean.CardProductInfo

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Served from the PAY base URL; planName defaults to "Test1" when callers omit it.
 */
interface VipProductApi {
    //会员卡信息列表
    @BaseUrl(BaseUrlType.PAY)
    @GET("/app/pay/vip/product")
    suspend fun getCardProductInfoList(
        @Query("version") version: Int,
        @Query("planName") planName: String = "Test1"
    ): HomeResponse<List<CardProductInfo>>?
}
