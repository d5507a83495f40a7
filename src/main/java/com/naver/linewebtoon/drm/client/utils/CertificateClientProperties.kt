package com.naver.linewebtoon.drm.client.utils

import com.naver.linewebtoon.drm.common.annotation.NoArg

/**
 * Grouped settings loaded by PropertiesLoader; the storage classes read only certs and jwt.
 */
@NoArg
data class CertificateClientProperties(
    var paths: PathsProperties,
    var certs: CertProperties,
    var jasypt: JasyptProperties,
    var jwt: JWTProperties,
    var oauth: OAuthProperties,
)
