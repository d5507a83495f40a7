package com.naver.linewebtoon.drm.client.service

import android.util.Log
import com.naver.linewebtoon.drm.client.adapter.DeviceCertificateClient
import com.naver.linewebtoon.drm.client.dto.DeviceCertificateIssueRequest
import com.naver.linewebtoon.drm.client.dto.DeviceCertificateResponse
import org.json.JSONObject
import app.network2.ServiceFactory
import analytics.AnalyticsTracker

class DefaultDeviceCertificateClientAdapter : DeviceCertificateClientAdapter {
    private fun trackDrmException(exception: Throwable, deviceId: String?, accessToken: String?) {
        try {
            val msg = JSONObject()
            msg.put("cause", Log.getStackTraceString(exception))
            msg.put("deviceId", deviceId)
            // Only record whether a token was present, never its value
            msg.put("token", accessToken?.let { "***" })
            AnalyticsTracker.getInstance().trackEvent("drmInternalException", msg)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }


    override suspend fun isValid(deviceId: String): Boolean {
        try {
            // A client is created on every call; none is cached across calls.
            val webtoonServiceAPI = ServiceFactory.createService(DeviceCertificateClient::class.java)
            // A missing auth token throws here, and the catch below turns it into an invalid
            // result.
            val accessToken = DeviceContextHolder.authToken!!.accessToken
            val body = webtoonServiceAPI.isValid(deviceId, accessToken)
            return body.message.result
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Any failure, network or parsing, counts as invalid, which makes the caller revoke the
        // certificate.
        return false
    }

    override suspend fun issue(deviceCertificateIssueRequest: DeviceCertificateIssueRequest, deviceId: String): DeviceCertificateResponse? {
        try {
            val webtoonServiceAPI = ServiceFactory.createService(DeviceCertificateClient::class.java)
            val accessToken = deviceCertificateIssueRequest.accessToken
            val validDays = deviceCertificateIssueRequest.validDays
            val body = webtoonServiceAPI.issueCert(deviceId, accessToken, validDays)
            return body.message.result
        } catch (exception: Exception) {
            // Unlike isValid, issue failures are sent to analytics with the masked token before
            // returning null.
            trackDrmException(exception, deviceId, deviceCertificateIssueRequest.accessToken)
        }
        // Null means no certificate was issued, and callers must handle it.
        return null
    }

    /**
     * No catch here: a missing auth token or a failed call propagates to the caller.
     */
    override suspend fun revoke(deviceId: String) {
        val webtoonServiceAPI = ServiceFactory.createService(DeviceCertificateClient::class.java)
        val accessToken = DeviceContextHolder.authToken!!.accessToken

        webtoonServiceAPI.revoke(deviceId, accessToken)
    }
}
