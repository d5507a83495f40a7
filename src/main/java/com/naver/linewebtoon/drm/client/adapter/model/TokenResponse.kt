package com.naver.linewebtoon.drm.client.adapter.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the snake_case keys in the token response. expiresIn is read as an Int.
 */
data class TokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("scope") val scope: String,
) : Serializable
