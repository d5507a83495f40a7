package app.setting.api

import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.talvono.repository.api.bean.CardConsumeBean

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paged coupon consumption history; searchType filters which records are returned.
 */
interface CouponConsumptionApi {
    //优惠券消费记录
    @GET("/app/vip/coupon/consumption/list")
    suspend fun getCouponConsumptionList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchType") searchType: Int
    ): HomeResponse<List<CardConsumeBean>>?
}
