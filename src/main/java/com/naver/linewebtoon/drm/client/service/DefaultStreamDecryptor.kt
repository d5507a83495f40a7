package com.naver.linewebtoon.drm.client.service

import android.util.Log
import org.apache.commons.io.IOUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream

class DefaultStreamDecryptor: StreamDecryptor {

    /**
     * The whole decrypted content is buffered in memory, copied in chunks of 1024*1024 bytes.
     */
    private fun convertToOutputStreamByCipher(inputStream: InputStream, cipher: Cipher): OutputStream {
        val outputStream = ByteArrayOutputStream()
        return CipherInputStream(inputStream, cipher).use { cis ->
            outputStream.use {
                IOUtils.copy(cis, it, 1024*1024)
            }
            outputStream
        }
    }

    override fun decrypt(inputStream: InputStream, decryptCipher: Cipher): OutputStream {
        try {
            return convertToOutputStreamByCipher(inputStream, decryptCipher)
        } catch (e: IOException) {
            Log.d("jdoe", "Fail to decryption")
            throw e
        }
    }

}
