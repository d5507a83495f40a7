package com.naver.linewebtoon.drm.client.adapter

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.drm.client.dto.DeviceCertificateResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for device certificates, keyed by deviceId in the path. Every call suspends
 * and may return null, so callers must handle a missing body.
 */
interface DeviceCertificateClient {

    /**
     * The access token and the validity period in days go as form fields. The other two calls send
     * the token as a query parameter instead.
     */
    @FormUrlEncoded
    @POST("/drm/v1/certs/{deviceId}")
    suspend fun issueCert(
        @Path("deviceId") deviceId: String,
        @Field("accessToken") accessToken: String,
        @Field("validDays") validDays: Long
    ): RxBaseResponse<DeviceCertificateResponse>


    @GET("/drm/v1/certs/{deviceId}/valid")
    suspend fun isValid(
        @Path("deviceId") deviceId: String,
        @Query("accessToken") accessToken: String
    ): RxBaseResponse<Boolean>


    @DELETE("/drm/v1/certs/{deviceId}")
    suspend fun revoke(
        @Path("deviceId") deviceId: String,
        @Query("accessToken") accessToken: String
    ): RxBaseResponse<Unit>
}
