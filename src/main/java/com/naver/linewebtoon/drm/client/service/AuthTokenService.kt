package com.naver.linewebtoon.drm.client.service

import com.naver.linewebtoon.drm.client.adapter.model.TokenResponse

interface AuthTokenService {
    /**
     * Returns null when issuance fails instead of throwing.
     */
    suspend fun issueToken(titleNo: Int, episodeNo: Int): TokenResponse?
}
