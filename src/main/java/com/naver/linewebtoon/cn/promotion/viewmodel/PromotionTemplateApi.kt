/*
 * Retrofit service for the promotion campaign endpoints, each a suspend call made from a
 * coroutine. The campaign is read by its id as a query parameter. readCompleted and award post
 * their fields form-encoded, and readCompleted answers with the viewer's promotion state.
 */
package com.naver.linewebtoon.cn.promotion.viewmodel

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.cn.promotion.model.PromotionAwardResult
import com.naver.linewebtoon.cn.promotion.model.PromotionTemplateResult
import com.naver.linewebtoon.cn.promotion.model.ViewerPromotionInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PromotionTemplateApi {

    @GET("/app/promotion/template/info")
    suspend fun getPromotionTemplateInfo(@Query("id") id: Int): RxBaseResponse<PromotionTemplateResult>

    /**
     * FormUrlEncoded is needed for the Field parameters; without it Retrofit rejects the method.
     */
    @FormUrlEncoded
    @POST("/app/promotion/template/readCompleted")
    suspend fun readCompleted(
        @Field("id") id: Int,
        @Field("titleNo") titleNo: Int,
        @Field("episodeNo") episodeNo: Int
    ): RxBaseResponse<ViewerPromotionInfo>

    /** Answers the award's code and message as they are, not inside the usual message wrapper. */
    @FormUrlEncoded
    @POST("/app/promotion/template/award")
    suspend fun award(@Field("id") id: Int, @Field("awardLocation") awardLocation: Int): PromotionAwardResult
}
