/*
 * Turns PEM text back into key objects. The certificate is parsed by the X.509 CertificateFactory;
 * the key is read by stripping the armor lines and decoding the Base64 body as PKCS#8.
 */
package com.naver.linewebtoon.drm.certificate.x509

import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Reads the device certificate and its RSA private key from PEM text.
 */
object KeyLoadUtils {
    @JvmStatic
    fun loadCertificate(pem: String): X509Certificate =
        CertificateFactory.getInstance("X.509")
            .generateCertificate(ByteArrayInputStream(pem.toByteArray(Charsets.US_ASCII))) as X509Certificate

    @JvmStatic
    fun loadPrivateKey(pem: String): PrivateKey {
        // Drops every line that starts with five dashes, removing the BEGIN and END lines, then
        // joins the rest with no separator.
        val body = pem.lines().filterNot { it.startsWith("-----") }.joinToString("")
        return KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)))
    }
}
