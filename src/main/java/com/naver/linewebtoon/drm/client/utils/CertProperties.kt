package com.naver.linewebtoon.drm.client.utils

import com.naver.linewebtoon.drm.common.annotation.NoArg

/**
 * Each field is a file path used by the storage classes: certPath and privateKeyPath hold the
 * certificate and key text.
 */
@NoArg
data class CertProperties (
    var certPath: String,
    var privateKeyPath: String,
    var licensePath: String,
    var authTokenPath: String,
)
