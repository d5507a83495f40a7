package payment

import com.naver.linewebtoon.common.network.annotation.BaseUrl
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.kpay.core.model.ToPayInfo
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints that create pay orders on the pay host. All parameters go in the query string, not the
 * body, despite POST.
 */
interface PaymentApi {

    @BaseUrl(BaseUrlType.PAY)
    @POST("/app/pay/vip/toPay")
    suspend fun toVipPay(
        @Query("productId") productId: String,
        @Query("payment") payment: String,
        @Query("version") version: String,
        @Query("forwardPage") forwardPage: String,
        @Query("titleType") titleType: String,
        @Query("titleNo") titleNo: Int,
        @Query("episodeNo") episodeNo: Int
    ): HomeResponse<ToPayInfo>?

    @BaseUrl(BaseUrlType.PAY)
    @POST("/app/pay/toPay")
    suspend fun rechargeToPay(
        @Query("productId") productId: String,
        @Query("payment") payment: String,
        @Query("version") version: String = "2"
    ): HomeResponse<ToPayInfo?>?

    @BaseUrl(BaseUrlType.PAY)
    @POST("/app/pay/toPay")
    suspend fun stepRechargeToPay(
        @Query("productId") productId: String,
        @Query("payment") payment: String,
        @Query("version") version: String = "2",
        @Query("titleNo") titleNo: Int,
        @Query("episodeNo") episodeNo: Int,
        @Query("titleType") titleType: Int = 1,
        @Query("paymentLocation") paymentLocation: String = ""
    ): HomeResponse<ToPayInfo?>?

}
