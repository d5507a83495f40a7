package app.setting.api

import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.talvono.repository.api.bean.CardInfoBean

import retrofit2.http.GET

/**
 * Fetches the whole coupon list in one unpaged call.
 */
interface CouponApi {
    //优惠券列表
    @GET("/app/vip/coupon/list")
    suspend fun getCouponList(): HomeResponse<List<CardInfoBean>>?
}
