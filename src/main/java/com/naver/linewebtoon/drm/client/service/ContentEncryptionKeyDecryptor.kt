package com.naver.linewebtoon.drm.client.service

import com.naver.linewebtoon.drm.client.model.License
import java.io.FileNotFoundException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface ContentEncryptionKeyDecryptor {
    @Throws(
        FileNotFoundException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Recovers the IV and content key of a license using the device's private key; crypto and
     * key-loading failures propagate to the caller.
     */
    fun decrypt(license: License): DecryptedContentKey
}
