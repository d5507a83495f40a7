package com.naver.linewebtoon.drm.client.utils

import com.naver.linewebtoon.drm.common.annotation.NoArg

/**
 * secretKey holds the encrypted form; it is decrypted by SecretCrypto before use as the JWT
 * secret.
 */
@NoArg
data class JWTProperties (
    var secretKey: String,
)
