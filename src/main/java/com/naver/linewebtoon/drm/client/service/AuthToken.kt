package com.naver.linewebtoon.drm.client.service

/**
 * Token fields as issued by the OAuth2 server; expiresIn is an Int count with no unit enforced
 * here.
 */
data class AuthToken(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Int,
)
