package app.adv.api

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.common.network.annotation.BaseUrl
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType
import com.naver.linewebtoon.pay.model.ProductInfoResult
import retrofit2.http.POST

/**
 * Requests go to the PAY base URL; the response may be null.
 */
interface ActivityShowApi {

    /**
     * 活动功能
     */
    @BaseUrl(BaseUrlType.PAY)
    @POST("/app/activity/show")
    suspend fun fetchActivityShow(): RxBaseResponse<ProductInfoResult>?
}
