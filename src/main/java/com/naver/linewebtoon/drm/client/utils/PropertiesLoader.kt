package com.naver.linewebtoon.drm.client.utils

import com.naver.linewebtoon.LineWebtoonApplication
import java.io.IOException

/**
 * Reading this object first touches the application context, so that context must already be set.
 */
object PropertiesLoader {

    /**
     * Built on first access to the object; reassigning it does not update encryptors already
     * created.
     */
    var drmProperties: CertificateClientProperties = loadProperties()

    @Throws(IOException::class)
    private fun loadProperties(): CertificateClientProperties {
        // The trailing slash lets callers append file names without a separator, unlike the cert
        // paths below.
        val paths = PathsProperties(
            downloadPath = LineWebtoonApplication.context.filesDir.absolutePath + "/novel/download/",
            decryptedPath = LineWebtoonApplication.context.filesDir.absolutePath + "/novel/decrypted/"
        )
        // These are file or directory paths with no trailing slash, all under the app's private
        // files directory.
        val cert = CertProperties(
            certPath = LineWebtoonApplication.context.filesDir.absolutePath + "/novel/cert",
            privateKeyPath = LineWebtoonApplication.context.filesDir.absolutePath + "/novel/privateKey",
            licensePath = LineWebtoonApplication.context.filesDir.absolutePath + "/novel/license",
            authTokenPath = LineWebtoonApplication.context.filesDir.absolutePath + "/novel/authToken"
        )
        val jasypt = JasyptProperties(
            key = "YOUR_JASYPT_KEY"
        )
        val jwtProperties = JWTProperties(
            secretKey = "YOUR_JWT_SECRET_KEY"
        )
        val oAuthProperties = OAuthProperties(
            clientId = "YOUR_OAUTH_CLIENT_ID",
            clientSecret = "YOUR_OAUTH_CLIENT_SECRET"
        )

        // Assigns the shared property as a side effect and also returns it for the initializer.
        drmProperties = CertificateClientProperties(
            paths = paths,
            certs = cert,
            jasypt = jasypt,
            jwt = jwtProperties,
            oauth = oAuthProperties
        )
        return drmProperties
    }

}
