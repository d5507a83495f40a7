package com.naver.linewebtoon.drm.client.service

import android.util.Log
import com.naver.linewebtoon.drm.client.dto.DeviceCertificateIssueRequest
import com.naver.linewebtoon.drm.client.exceptions.ForbiddenException
import com.naver.linewebtoon.drm.client.model.License
import org.json.JSONObject
import analytics.AnalyticsTracker
import java.io.File

class DefaultContentFileService(
    private val licenseService: LicenseService = DefaultLicenseService(),
    private val fileDecryptService: ContentFileDecryptService = DefaultContentFileDecryptService(),
    private val deviceCertificateService: DeviceCertificateService = DefaultDeviceCertificateService()
) : ContentFileService {
    private suspend fun getOrIssueLicenseIfRequired(
        contentsId: String,
        deviceId: String,
        titleNo: Int,
        episodeNo: Int
    ): License = licenseService.findLicenseOrNull(contentsId)
        ?: licenseService.issueAndSaveLicense(deviceId, contentsId, titleNo, episodeNo)

    private suspend fun revokeAndIssueCertificateIfRequired(deviceId: String) {
        // A certificate that fails the check is revoked, so the existence check below sees it gone
        // and a new one is issued.
        if(!deviceCertificateService.isValid(deviceId))
            deviceCertificateService.revoke(deviceId)
        val exist: Boolean = deviceCertificateService.isExist()
        if(exist) {
            return
        }
        val accessToken = DeviceContextHolder.authToken?.accessToken
        try {
            // A missing token is sent as an empty string, and the certificate is requested for 365
            // days.
            val deviceCertificateIssueRequest = DeviceCertificateIssueRequest(accessToken ?: "", 365)
            deviceCertificateService.issueAndSaveCertificate(deviceCertificateIssueRequest, deviceId)
        } catch (exception: Exception) {
            // Issue failures are reported and swallowed, so decryption still goes on and any
            // resulting failure comes from the later steps.
            trackDrmException(exception, deviceId, accessToken)
        }

    }

    private suspend fun revokeLicenseIfRequired(contentsId: String, deviceId: String) {
        val valid = licenseService.isValid(deviceId, contentsId)

        if(valid)
            return

        licenseService.revokeLicense(deviceId, contentsId)
    }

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

    override suspend fun decryptFile(
        file: File,
        contentsId: String,
        deviceId: String,
        titleNo: Int,
        episodeNo: Int
    ){
        // The certificate step comes first so a revoked or missing certificate is replaced before
        // any license check or issue uses it.
        revokeAndIssueCertificateIfRequired(deviceId)
        // An invalid license is revoked before lookup, so the next step issues a fresh one instead
        // of reusing it.
        revokeLicenseIfRequired(contentsId, deviceId)
        val license = getOrIssueLicenseIfRequired(contentsId, deviceId, titleNo, episodeNo)
        // Decryption is refused with ForbiddenException when the license lacks read permission.
        if(!license.hasReadPermission()) {
            throw ForbiddenException("View permission is required.")
        }
        val request = FileDecryptRequest(deviceId, contentsId, file, "decryptFile", license)
        fileDecryptService.decrypt(request)
    }
}
