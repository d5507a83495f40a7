package com.naver.linewebtoon.drm.client.service

import android.util.Log
import com.google.gson.Gson
import com.naver.linewebtoon.drm.client.adapter.OAuth2Client
import com.naver.linewebtoon.drm.client.adapter.model.TokenResponse
import com.naver.linewebtoon.drm.client.utils.CertificateClientProperties
import com.naver.linewebtoon.drm.client.utils.JasyptEncryptor
import com.naver.linewebtoon.drm.client.utils.PropertiesLoader
import com.naver.linewebtoon.drm.client.utils.SecretCrypto
import org.json.JSONObject
import app.network2.ServiceFactory
import analytics.AnalyticsTracker

/**
 * Defaults build the real client, decryptor and properties; tests can inject their own.
 */
class DefaultAuthTokenService(
    private val oAuth2Client: OAuth2Client = ServiceFactory.createService(OAuth2Client::class.java),
    private val secretCrypto: SecretCrypto = JasyptEncryptor(),
    private val certificateClientProperties: CertificateClientProperties = PropertiesLoader.drmProperties
) : AuthTokenService {

    /**
     * DRM exception tracking.
     *
     * @param e exception
     */
    private fun trackDrmException(e: Exception) {
        // Tracking must never mask the original failure, so its own errors are only printed.
        try {
            val affiliateProperties = JSONObject()
            affiliateProperties.put("cause", Log.getStackTraceString(e))
            AnalyticsTracker.getInstance().track("drmInternalException", affiliateProperties)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * License token issuance
     *
     * @param titleNo titleNo
     * @param episodeNo episodeNo
     */
    override suspend fun issueToken(titleNo: Int, episodeNo: Int): TokenResponse? = try {

        val clientId = certificateClientProperties.oauth.clientId
        // The client secret is stored encrypted in the properties and is decrypted on every call.
        val clientSecret = getDrmAgentClientSecret()
        // Client-credentials grant scoped to one title and episode.
        val response = oAuth2Client.issueToken(
            clientId, clientSecret, "client_credentials", "license auth", titleNo, episodeNo
        )

        // Parse the token response
        Gson().fromJson(response.message.result, TokenResponse::class.java)
    } catch (e: Exception) {
        // Any failure, including a malformed response, is logged and tracked, then mapped to null.
        Log.d("byron", "byron", e)
        trackDrmException(e)
        null
    }


    /**
     * run just wraps the expression; no receiver is used.
     */
    private fun getDrmAgentClientSecret() = run {
        secretCrypto.decrypt(certificateClientProperties.oauth.clientSecret)
    }
}
