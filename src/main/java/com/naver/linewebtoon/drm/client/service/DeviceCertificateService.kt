package com.naver.linewebtoon.drm.client.service

import com.naver.linewebtoon.drm.client.dto.DeviceCertificateIssueRequest
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Device certificate lifecycle plus access to the locally held key and certificate.
 */
interface DeviceCertificateService {
    suspend fun issueAndSaveCertificate(deviceCertificateIssueRequest: DeviceCertificateIssueRequest, deviceId: String): X509Certificate
    suspend fun isValid(deviceId: String): Boolean
    suspend fun revoke(deviceId: String)

    /**
     * Tells whether a certificate is already held locally.
     */
    fun isExist(): Boolean
    val privateKey: PrivateKey
    val certificate: X509Certificate
}
