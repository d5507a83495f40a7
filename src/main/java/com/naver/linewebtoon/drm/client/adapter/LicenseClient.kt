package com.naver.linewebtoon.drm.client.adapter

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.drm.client.dto.LicenseResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * License endpoints keyed by deviceId and contentsId in the path. Each request carries the access
 * token plus a payload and its signature, as form fields for POST and as query parameters for
 * DELETE.
 */
interface LicenseClient {

    /**
     * titleNo and episodeNo are sent under the field names novelId and novelEpisodeNo. Renaming
     * the Kotlin parameters does not change what the server receives.
     */
    @FormUrlEncoded
    @POST("/drm/v1/devices/{deviceId}/contents/{contentsId}/licenses")
    suspend fun issue(
        @Path("deviceId") deviceId: String,
        @Path("contentsId") contentsId: String,
        @Field("accessToken") accessToken: String,
        @Field("payload") payload: String,
        @Field("signature") signature: String,
        @Field("novelId") titleNo: Int,
        @Field("novelEpisodeNo") episodeNo: Int,
    ): RxBaseResponse<LicenseResponse>

    @FormUrlEncoded
    @POST("/drm/v1/devices/{deviceId}/contents/{contentsId}/licenses/valid")
    suspend fun isValid(
        @Path("deviceId") deviceId: String,
        @Path("contentsId") contentsId: String,
        @Field("accessToken") accessToken: String,
        @Field("payload") payload: String,
        @Field("signature") signature: String,
    ): RxBaseResponse<Boolean>

    @DELETE("/drm/v1/devices/{deviceId}/contents/{contentsId}/licenses")
    suspend fun revokeLicense(
        @Path("deviceId") deviceId: String,
        @Path("contentsId") contentsId: String,
        @Query("accessToken") accessToken: String,
        @Query("payload") payload: String,
        @Query("signature") signature: String
    ): RxBaseResponse<Boolean>
}
