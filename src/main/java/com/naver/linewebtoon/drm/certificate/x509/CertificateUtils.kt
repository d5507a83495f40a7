/*
 * Saves a certificate or private key as PEM text. Each write Base64-encodes the object's DER
 * encoding between BEGIN and END lines of its type, then overwrites the file at path.
 */
package com.naver.linewebtoon.drm.certificate.x509

import android.util.Base64
import java.io.File
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Writes the device certificate and private key as PEM files (read back by [KeyLoadUtils]).
 */
object CertificateUtils {
    @JvmStatic
    fun write(path: String, certificate: X509Certificate) {
        writePem(path, "CERTIFICATE", certificate.encoded)
    }

    @JvmStatic
    fun write(path: String, privateKey: PrivateKey) {
        writePem(path, "PRIVATE KEY", privateKey.encoded)
    }

    private fun writePem(path: String, type: String, der: ByteArray) {
        val file = File(path)
        file.parentFile?.mkdirs()
        // Base64.DEFAULT breaks lines and ends with a newline, so the END line always starts on a
        // line of its own.
        file.writeText("-----BEGIN $type-----\n" + Base64.encodeToString(der, Base64.DEFAULT) + "-----END $type-----\n")
    }
}
