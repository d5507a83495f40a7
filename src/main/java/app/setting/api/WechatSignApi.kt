package app.setting.api

import com.naver.linewebtoon.common.network.annotation.BaseUrl
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.talvono.repository.api.bean.WechatSignBean

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Kotlin parameter is named pageNo but is sent as the productId query; served from PAY.
 */
interface WechatSignApi {
    //连续包月微信签约码获取
    @BaseUrl(BaseUrlType.PAY)
    @GET("/app/pay/vip/wxpay/agreement/presign")
    suspend fun getWechatAgreementPresign(
        @Query("productId") pageNo: String
    ): HomeResponse<WechatSignBean>?
}
