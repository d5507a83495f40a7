package com.naver.linewebtoon.drm.client.utils

import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The key length picks the AES variant: 16, 24 or 32 bytes; any other length fails in init.
 */
object AESCryptoCipher: CryptoCipher{

    private const val ALGORITHM = "AES"
    /**
     * CBC needs a 16-byte IV. PKCS7Padding as a name is accepted by Android's providers; standard
     * JCE expects PKCS5Padding.
     */
    private const val AES_CBS_PADDING = "AES/CBC/PKCS7Padding"

    override fun getCipher(mode: Int, key: ByteArray, iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance(AES_CBS_PADDING)
        val secretKey: SecretKey = SecretKeySpec(key, ALGORITHM)
        val ivParameterSpec: AlgorithmParameterSpec = IvParameterSpec(iv)
        cipher.init(mode, secretKey, ivParameterSpec)
        return cipher
    }
}
