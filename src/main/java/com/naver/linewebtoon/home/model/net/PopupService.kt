package com.naver.linewebtoon.home.model.net

import app.session.AppPreferences
import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.home.model.bean.PopupListResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PopupService {

    /**
     * Defaults are evaluated per call, so isNewUser reflects the open count at request time.
     */
    @GET("app/popup/list")
    suspend fun getPopupList(
        @Query("versionCode") versionCode: Int = 300909,
        @Query("isNewUser") isNewUser: Boolean = AppPreferences.getInstance().appOpenCount == 0,
        @Query("pasteCode") pasteCode: String = "",
        @Query("v") v: Int = 3,
    ): RxBaseResponse<PopupListResult>

    /**
     * Reports that a local push notice was shown, sent as a form field.
     */
    @FormUrlEncoded
    @POST("app/notice/callback")
    suspend fun localPushShown(@Field("noticeId") noticeId: Int): RxBaseResponse<Boolean>

    /**
     * Reports a shown coupon notice; both fields are sent as strings.
     */
    @FormUrlEncoded
    @POST("app/coupon/notice/callback")
    suspend fun couponNoticeShown(
            @Field("endDate") endDate: String,
            @Field("period") period: String,
    ): RxBaseResponse<Boolean>
}
