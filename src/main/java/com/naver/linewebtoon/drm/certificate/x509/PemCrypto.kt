/*
 * Contract for turning encrypted bytes back into text with a private key; DefaultPemCrypto
 * implements it with RSA.
 */
package com.naver.linewebtoon.drm.certificate.x509

import java.security.PrivateKey

/**
 * Unwraps what the licence server encrypted with the device certificate's public key.
 */
interface PemCrypto {
    fun decrypt(encrypted: ByteArray, privateKey: PrivateKey): String
}
