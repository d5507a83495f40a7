package com.naver.linewebtoon.drm.client.utils

/**
 * Encryption and decryption of strings behind one interface, so callers do not depend on the
 * implementation.
 */
interface SecretCrypto {

    fun decrypt(target: String): String

    fun encrypt(target: String): String
}
