package com.naver.linewebtoon.talvono.repository.api.net

import com.naver.linewebtoon.common.network.annotation.BaseUrl
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesInfo

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

interface VipInfoService {
    /**
     * Suspends until the response arrives; part and version go to the server as query strings.
     */
    @GET("/app/vip/home")
    suspend fun getVipInfo(
        @Query("part") part: String,
        @Query("version") version: String
    ): HomeResponse<VipBean>

    /**
     * Same endpoint as getVipInfo, exposed as a Flowable for callers outside coroutines.
     */
    @GET("/app/vip/home")
    fun getVipInfoWithCallback(
        @Query("part") part: String,
        @Query("version") version: String
    ): Flowable<HomeResponse<VipBean>>

    /**
     * PAY base url routes this call to the payment host instead of the default one.
     */
    @BaseUrl(BaseUrlType.PAY)
    @GET("/app/pay/vip/product/subscription")
    suspend fun getVipSeriesInfo(): HomeResponse<VipSeriesInfo>

    /**
     * Both query values are taken from VipSeriesInfo returned by getVipSeriesInfo.
     */
    @BaseUrl(BaseUrlType.PAY)
    @GET("/app/pay/vip/product/subscription/close")
    suspend fun vipSeriesCancel(
        @Query("externalAgreementNo") externalAgreementNo: String,
        @Query("payment") payment: String,
    ): HomeResponse<String>
}
