package app.setting.api

import com.naver.linewebtoon.common.network.annotation.BaseUrl
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesBean

import retrofit2.http.GET

/**
 * Reads the monthly subscription status from the PAY base URL.
 */
interface VipSubscriptionApi {
    //用户连续包月订阅状态
    @BaseUrl(BaseUrlType.PAY)
    @GET("/app/pay/vip/subscription/status")
    suspend fun getVipSubscriptionStatus(): HomeResponse<VipSeriesBean>?
}
