/*
 * Decrypts an RSA-encrypted byte array with a private key and reads the result as UTF-8 text.
 */
package com.naver.linewebtoon.drm.certificate.x509

import java.security.PrivateKey
import javax.crypto.Cipher

/**
 * RSA (PKCS#1 padding) with the device private key; the plain text is UTF-8.
 */
class DefaultPemCrypto : PemCrypto {
    override fun decrypt(encrypted: ByteArray, privateKey: PrivateKey): String {
        // A new Cipher is made for each call, so calls share no cipher state.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return String(cipher.doFinal(encrypted), Charsets.UTF_8)
    }
}
