package com.naver.linewebtoon.episode.viewer.viewmodel

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.episode.viewer.model.NewUserProvideCouponResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface NewUserApi {
    /**
     * Retrofit requires FormUrlEncoded for a Field parameter, so titleNo travels in the form body.
     */
    @FormUrlEncoded
    @POST("/app/newuser/coupon/send")
    suspend fun sendCoupon(@Field("titleNo") titleNo: Int): RxBaseResponse<NewUserProvideCouponResult>

    /**
     * Plain GET with no parameters.
     */
    @GET("/app/newuser/exposure")
    suspend fun getExposure(): RxBaseResponse<Boolean>

}
