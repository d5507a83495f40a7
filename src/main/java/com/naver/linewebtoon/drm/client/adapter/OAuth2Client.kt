package com.naver.linewebtoon.drm.client.adapter

import com.naver.linewebtoon.base.bean.RxBaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuth2Client {

    /**
     * The title and episode go out as novelId and novelEpisodeNo. The body comes back as a plain
     * String, not a parsed TokenResponse.
     */
    @FormUrlEncoded
    @POST("/drm/oauth/token")
    suspend fun issueToken(
        @Field("clientId") clientId: String,
        @Field("clientSecret") clientSecret: String,
        @Field("grantType") grantType: String,
        @Field("scope") scope: String,
        @Field("novelId") titleNo: Int,
        @Field("novelEpisodeNo") episodeNo: Int,
    ): RxBaseResponse<String>

}
