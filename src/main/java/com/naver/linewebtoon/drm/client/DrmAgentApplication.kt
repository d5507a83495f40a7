package com.naver.linewebtoon.drm.client

import android.text.TextUtils
import android.util.Log
import com.naver.linewebtoon.drm.client.adapter.model.TokenResponse
import com.naver.linewebtoon.drm.client.service.AuthToken
import com.naver.linewebtoon.drm.client.service.DefaultAuthTokenService
import com.naver.linewebtoon.drm.client.service.DefaultContentFileService
import com.naver.linewebtoon.drm.client.service.DeviceContextHolder
import com.naver.linewebtoon.drm.client.service.PathInitializer
import app.settings.DeviceIdUtil
import org.json.JSONObject
import analytics.AnalyticsTracker
import java.io.File

/**
 * Entry point for the DRM client. prepare only delegates to PathInitializer.init.
 */
object DrmAgentApplication {

    fun prepare() {
        PathInitializer.init()
    }

    var byteArray: ByteArray? = null

    /**
     * Errors while building or sending the report are caught here, so reporting never turns a
     * decrypt failure into a thrown exception.
     */
    private fun trackDrmException(e: Throwable, contentsId: String, deviceId: String) {
        try {
            val obj = JSONObject()
            obj.put("cause", Log.getStackTraceString(e))
            obj.put("contentsId", contentsId)
            obj.put("deviceId", deviceId)

            AnalyticsTracker.getInstance().trackEvent("drmInternalException", obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Never throws. Any Throwable, including Errors, is logged and reported as a
     * drmInternalException event carrying the deviceId passed in, even if it was empty.
     */
    suspend fun decryptContentFile(encryptedFile: File, contentsId: String, deviceId: String, titleNo: Int, episodeNo: Int) {
        try {
            val contentFileService = DefaultContentFileService()
            // An empty deviceId is replaced by a newly generated id for this call only. The new id
            // is neither stored nor returned here.
            if (TextUtils.isEmpty(deviceId)) {
                // No device id yet: decrypt with a freshly generated one
                val newDeviceId: String = DeviceIdUtil.randomUuidId()
                contentFileService.decryptFile(encryptedFile, contentsId, newDeviceId, titleNo, episodeNo)
            } else {
                contentFileService.decryptFile(encryptedFile, contentsId, deviceId, titleNo, episodeNo)
            }

        } catch (e: Throwable) {
            Log.d("byron", "byron", e)
            trackDrmException(e, contentsId, deviceId)
        }
    }

    /**
     * If issueToken returns null, the token held by DeviceContextHolder is left unchanged. The
     * response scope is not kept.
     */
    suspend fun issueAndSaveAuthToken(titleNo: Int, episodeNo: Int) {
        val authTokenService = DefaultAuthTokenService()
        val token: TokenResponse? = authTokenService.issueToken(titleNo, episodeNo)
        token?.let {
            val authToken = AuthToken(accessToken = it.accessToken, tokenType = it.tokenType, expiresIn = it.expiresIn)
            DeviceContextHolder.setAuthToken(authToken)
        }
    }

}
