package com.naver.linewebtoon.drm.client.storage

import com.naver.linewebtoon.drm.client.dto.CertificateResponse
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Keeps one certificate and its private key; save stores both and returns the certificate as read
 * back.
 */
interface CertificateStorage {
    fun getCertificate(): X509Certificate
    fun getPrivateKey(): PrivateKey
    fun isExistCert(): Boolean
    fun delete()
    fun save(certificate: CertificateResponse): X509Certificate
}
