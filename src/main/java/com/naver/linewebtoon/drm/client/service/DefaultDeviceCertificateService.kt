package com.naver.linewebtoon.drm.client.service

import com.naver.linewebtoon.drm.client.dto.DeviceCertificateIssueRequest
import com.naver.linewebtoon.drm.client.storage.CertificateStorage
import com.naver.linewebtoon.drm.client.storage.DefaultCertificateStorage
import java.security.PrivateKey
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate

class DefaultDeviceCertificateService(
        private val deviceCertificateClientAdapter: DeviceCertificateClientAdapter = DefaultDeviceCertificateClientAdapter(),
        private val certificateStorage: CertificateStorage = DefaultCertificateStorage()
) : DeviceCertificateService {

    /**
     * Checks only the stored certificate's dates against the current time. Any other failure from
     * checkValidity is not caught and propagates.
     */
    private val isValidOfSavedCert: Boolean
        get() {
            try {
                certificate.checkValidity()

                return true
            } catch (exception: CertificateExpiredException) {
                // do nothing;
            } catch (exception: CertificateNotYetValidException) {
                // do nothing;
            }
            return false
        }

    override suspend fun isValid(deviceId: String): Boolean {
        // A stored certificate outside its validity window fails at once without a network call.
        // With no stored certificate, the server alone decides.
        if (this.isExist() && !isValidOfSavedCert) {
            return false
        }

        return deviceCertificateClientAdapter.isValid(deviceId)
    }

    override suspend fun issueAndSaveCertificate(deviceCertificateIssueRequest: DeviceCertificateIssueRequest, deviceId: String): X509Certificate {
        // The stored certificate is returned, so the caller gets what storage holds rather than
        // the raw response.
        return certificateStorage.save(deviceCertificateClientAdapter.issue(deviceCertificateIssueRequest, deviceId)!!.certificate)
    }

    override suspend fun revoke(deviceId: String) {
        deviceCertificateClientAdapter.revoke(deviceId)
        // The server revoke runs first. If it throws, the local certificate is kept and the call
        // can be retried.
        if (isExist()) {
            certificateStorage.delete()
        }
    }

    override val certificate: X509Certificate
        get() = certificateStorage.getCertificate()

    override val privateKey: PrivateKey
        get() = certificateStorage.getPrivateKey()

    override fun isExist(): Boolean = certificateStorage.isExistCert()

}
