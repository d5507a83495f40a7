package com.naver.linewebtoon.drm.client.service

import java.io.InputStream
import java.io.OutputStream
import javax.crypto.Cipher

/**
 * Returns the decrypted content as an OutputStream.
 */
interface StreamDecryptor {
    fun decrypt(inputStream: InputStream, decryptCipher: Cipher): OutputStream
}
