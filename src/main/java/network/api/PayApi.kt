package network.api

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.cn.episode.model.SubmitResult
import com.naver.linewebtoon.common.network.annotation.BaseUrl
import com.naver.linewebtoon.common.network.annotation.CallTimeout
import com.naver.linewebtoon.common.network.annotation.ConnectTimeout
import com.naver.linewebtoon.common.network.annotation.ReadTimeout
import com.naver.linewebtoon.common.network.annotation.WriteTimeout
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType
import com.naver.linewebtoon.pay.model.ProductInfoResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

interface PayApi {
    /**
     * The version fills the path, so version 3 requests /app/pay/show/products/v3. With its
     * leading slash, Retrofit resolves this path from the host root rather than under the base
     * URL's path.
     */
    @BaseUrl(BaseUrlType.PAY)
    @POST("/app/pay/show/products/v{pathVersion}")
    suspend fun getProductsByVersion(@Path("pathVersion") version: Int): RxBaseResponse<ProductInfoResult>

    /**
     * Submitting a trade allows 20 seconds each for call, connect, read and write. Retrofit leaves
     * a null forwardModule or autoPay out of the form body.
     */
    @BaseUrl(BaseUrlType.PAY)
    @CallTimeout(timeout = 20, timeUnit = TimeUnit.SECONDS)
    @ConnectTimeout(timeout = 20, timeUnit = TimeUnit.SECONDS)
    @ReadTimeout(timeout = 20, timeUnit = TimeUnit.SECONDS)
    @WriteTimeout(timeout = 20, timeUnit = TimeUnit.SECONDS)
    @FormUrlEncoded
    @POST("app/trade/submit")
    suspend fun submitTrade(
        @Field("titleNo") titleNo: Int,
        @Field("episodeNo") episodeNo: Int,
        @Field("comboId") comboId: Int,
        @Field("forwardModule") forwardModule: String?,
        @Field("autoPay") autoPay: Int?
    ): RxBaseResponse<SubmitResult>

    /**
     * Borrowing uses the same base URL as trade submission but sets no timeouts of its own.
     */
    @BaseUrl(BaseUrlType.PAY)
    @FormUrlEncoded
    @POST("app/trade/borrow")
    suspend fun borrowEpisode(
        @Field("titleNo") titleNo: Int,
        @Field("episodeNo") episodeNo: Int
    ): RxBaseResponse<SubmitResult>

    @FormUrlEncoded
    @POST("app/coupon/use")
    suspend fun useCouponWithModule(
        @Field("titleNo") titleNo: Int,
        @Field("episodeNo") episodeNo: Int,
        @Field("forwardModule") forwardModule: String?
    ): RxBaseResponse<SubmitResult>

    /**
     * autoPay is non-null here, so it is always sent; a null couponCode or forwardModule is
     * omitted.
     */
    @FormUrlEncoded
    @POST("app/member/coupon/use")
    suspend fun useCoupon(
        @Field("titleNo") titleNo: Int,
        @Field("episodeNo") episodeNo: Int,
        @Field("couponCode") couponCode: String?,
        @Field("autoPay") autoPay: Int,
        @Field("forwardModule") forwardModule: String?
    ): RxBaseResponse<SubmitResult>

}
