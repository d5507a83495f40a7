package com.naver.linewebtoon.drm.client.service

import com.naver.linewebtoon.drm.client.dto.DeviceCertificateIssueRequest
import com.naver.linewebtoon.drm.client.dto.DeviceCertificateResponse

/**
 * Remote calls for issuing, checking and revoking a device certificate, keyed by device id.
 */
interface DeviceCertificateClientAdapter {
    suspend fun issue(deviceCertificateIssueRequest: DeviceCertificateIssueRequest, deviceId: String): DeviceCertificateResponse?
    suspend fun isValid(deviceId: String): Boolean
    suspend fun revoke(deviceId: String)
}
