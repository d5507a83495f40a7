package com.naver.linewebtoon.drm.client.storage

import android.text.TextUtils
import android.util.Log
import com.naver.linewebtoon.drm.certificate.x509.CertificateUtils
import com.naver.linewebtoon.drm.certificate.x509.KeyLoadUtils
import com.naver.linewebtoon.drm.client.dto.CertificateResponse
import com.naver.linewebtoon.drm.client.utils.CertificateClientProperties
import com.naver.linewebtoon.drm.client.utils.JasyptEncryptor
import com.naver.linewebtoon.drm.client.utils.PropertiesLoader
import com.naver.linewebtoon.drm.client.utils.SecretCrypto
import com.naver.linewebtoon.drm.jwt.JWTTokenDecoder
import java.io.File
import java.io.FileReader
import java.security.PrivateKey
import java.security.cert.X509Certificate
import kotlin.io.readText

class DefaultCertificateStorage(
    private val jwtTokenDecoder: JWTTokenDecoder = JWTTokenDecoder(),
    private val certificateClientProperties: CertificateClientProperties = PropertiesLoader.drmProperties,
    private val secretCrypto:  SecretCrypto = JasyptEncryptor(),
) : CertificateStorage {

    /**
     * The JWT secret is decrypted on every call, so changes to the stored secret key take effect
     * without rebuilding this object.
     */
    private fun retrieveCertificate(certificate: CertificateResponse): X509Certificate {
        val certificateString = jwtTokenDecoder.getPrivateKey(
            jwt = certificate.certificate,
            secret = getJWTSecret().toByteArray()
        )
        // This logs the full decoded certificate text at debug level.
        Log.d("certstore", "certificateString = ${certificateString}")
        return KeyLoadUtils.loadCertificate(certificateString)
    }

    private fun retrievePrivateKey(certificate: CertificateResponse): PrivateKey {
        val privateKeyString = jwtTokenDecoder.getPrivateKey(
            jwt = certificate.privateKey,
            secret = getJWTSecret().toByteArray()
        )
        // Only a marker is logged here; the decoded key text is not written to the log.
        Log.d("certstore", "privateKeyString retrieved")
        return KeyLoadUtils.loadPrivateKey(privateKeyString)
    }

    /**
     * Only the certificate file is removed; the private key file at privateKeyPath stays on disk.
     */
    override fun delete() {
        val certFile = File(certificateClientProperties.certs.certPath)
        certFile.delete()
    }

    /**
     * Throws if the file is missing or unreadable; call isExistCert first when absence is
     * expected.
     */
    override fun getCertificate(): X509Certificate {
        val certString = FileReader(File(certificateClientProperties.certs.certPath)).readText()
        return KeyLoadUtils.loadCertificate(certString)
    }

    override fun getPrivateKey(): PrivateKey {
        val certString = FileReader(File(certificateClientProperties.certs.privateKeyPath)).readText()
        return KeyLoadUtils.loadPrivateKey(certString)
    }

    /**
     * A missing file makes FileReader throw, which the catch turns into false; an empty file also
     * yields false.
     */
    override fun isExistCert(): Boolean {
        return try {
            val certFile = File(certificateClientProperties.certs.certPath)
            val certText = FileReader(certFile).readText()
            !(certFile.exists() == false || TextUtils.isEmpty(certText))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The certificate is written before the key is decoded, so a failure decoding the key leaves a
     * new certificate beside the old key.
     */
    override fun save(certificate: CertificateResponse): X509Certificate {
        val cert = this.retrieveCertificate(certificate)
        CertificateUtils.write(certificateClientProperties.certs.certPath, cert)

        val privateKey = this.retrievePrivateKey(certificate)
        CertificateUtils.write(certificateClientProperties.certs.privateKeyPath, privateKey)
        // Returns the certificate re-read from disk, so a write that cannot be read back fails
        // here.
        return getCertificate()
    }

    private fun getJWTSecret(): String =
        secretCrypto.decrypt(certificateClientProperties.jwt.secretKey)
}
