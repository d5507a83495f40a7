package com.naver.linewebtoon.drm.client.utils

import javax.crypto.Cipher

/**
 * mode is a Cipher constant such as Cipher.ENCRYPT_MODE; the returned Cipher is already
 * initialised.
 */
interface CryptoCipher {
    fun getCipher(mode: Int, key: ByteArray, iv: ByteArray): Cipher
}
