package payment

import com.naver.linewebtoon.common.network.annotation.BaseUrl
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.kpay.core.model.CheckPayInfo
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Order status queries against the pay host; VIP orders and ordinary recharge orders use separate
 * endpoints, so pick the one matching how the order was created.
 */
interface VipPayQueryApi {

    @BaseUrl(BaseUrlType.PAY)
    @POST("/app/pay/vip/query")
    suspend fun queryVipPay(
        @Query("orderNo") orderNo: String,
        @Query("payment") payment: String
    ): HomeResponse<CheckPayInfo>

    @BaseUrl(BaseUrlType.PAY)
    @POST("/app/pay/query")
    suspend fun queryPay(
        @Query("orderNo") orderNo: String,
        @Query("payment") payment: String
    ): HomeResponse<CheckPayInfo>
}
