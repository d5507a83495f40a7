package com.naver.linewebtoon.drm.client.service

import java.io.File
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface ContentFileService {
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Suspending entry point that decrypts one episode file for a title, episode, content id and
     * device. Cipher and file errors are declared for Java callers.
     */
    suspend fun decryptFile(
        file: File, contentsId: String, deviceId: String, titleNo: Int, episodeNo: Int
    )
}
