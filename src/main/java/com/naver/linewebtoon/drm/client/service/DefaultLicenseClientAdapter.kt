package com.naver.linewebtoon.drm.client.service

import android.util.Base64
import com.google.gson.Gson
import com.naver.linewebtoon.drm.client.adapter.LicenseClient
import com.naver.linewebtoon.drm.client.dto.LicenseIssuePayload
import com.naver.linewebtoon.drm.client.dto.LicenseRequest
import com.naver.linewebtoon.drm.client.dto.LicenseResponse
import com.naver.linewebtoon.drm.client.dto.LicenseRevokePayload
import com.naver.linewebtoon.drm.client.dto.LicenseValidPayload
import com.naver.linewebtoon.mvvmbase.extension.internal.isSuccess
import java.security.Signature
import logging.Logger
import app.network2.ServiceFactory

class DefaultLicenseClientAdapter(
        private val deviceCertificateService: DeviceCertificateService = DefaultDeviceCertificateService(),
        private val licenseClient: LicenseClient = ServiceFactory.createService(LicenseClient::class.java)
) : LicenseClientAdapter {

    /**
     * Builds a request from the payload as NO_WRAP Base64 JSON plus an SHA256withRSA signature
     * made with the stored device private key. NO_WRAP keeps both strings free of line breaks.
     */
    private fun <T> makeLicenseRequest(payload: T): LicenseRequest {
        val base64PayloadString = Gson().toJson(payload).toByteArray().let {
            Base64.encode(it, Base64.NO_WRAP)
        }

        val base64Signature = Signature.getInstance("SHA256withRSA").run {
            val privateKey = deviceCertificateService.privateKey
            Logger.log("casey: privateKey = ${privateKey.algorithm}")
            initSign(privateKey)
            // The signature covers the Base64-encoded payload bytes, not the raw JSON, so the
            // verifier must check it against the same payload string that is sent.
            update(base64PayloadString)
            Base64.encode(sign(), Base64.NO_WRAP)
        }

        Logger.log("casey: signatrue = ${String(base64Signature)}")

        return LicenseRequest(String(base64PayloadString), String(base64Signature))
    }

    override suspend fun isValid(deviceId: String, licenseId: String, contentsId: String): Boolean {
        val licenseRequest = makeLicenseRequest(LicenseValidPayload(licenseId = licenseId))

        // The access token is force-unwrapped, so this throws if no auth token is held.
        return licenseClient.isValid(
                deviceId,
                contentsId,
                DeviceContextHolder.authToken!!.accessToken,
                licenseRequest.payload,
                licenseRequest.signature
        ).isSuccess
    }

    override suspend fun issueLicense(deviceId: String, contentsId: String, titleNo: Int, episodeNo: Int): LicenseResponse {
        val licenseRequest = makeLicenseRequest(LicenseIssuePayload(contentsId))

        // Returns only the nested result of the response. The title and episode numbers are sent
        // alongside the signed payload but are not part of what is signed.
        return licenseClient.issue(
                deviceId,
                contentsId,
                DeviceContextHolder.authToken!!.accessToken,
                licenseRequest.payload,
                licenseRequest.signature,
                titleNo,
                episodeNo
        ).message.result
    }

    override suspend fun revoke(deviceId: String, contentsId: String) {
        // Every exception, including signing errors and a missing token, is swallowed, so callers
        // never learn whether revocation happened.
        try {

            val licenseRequest = makeLicenseRequest(LicenseRevokePayload(contentsId))

            licenseClient.revokeLicense(
                    deviceId,
                    contentsId,
                    DeviceContextHolder.authToken!!.accessToken,
                    licenseRequest.payload,
                    licenseRequest.signature
            )
        } catch (exception: Exception) {
            // do nothing;
        }
    }

}
