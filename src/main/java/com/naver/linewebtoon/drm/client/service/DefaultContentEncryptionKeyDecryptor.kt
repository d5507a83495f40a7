package com.naver.linewebtoon.drm.client.service

import android.util.Base64
import android.util.Log
import com.naver.linewebtoon.drm.certificate.x509.DefaultPemCrypto
import com.naver.linewebtoon.drm.certificate.x509.PemCrypto
import com.naver.linewebtoon.drm.client.model.License
import java.io.FileNotFoundException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Defaults load the device certificate and a PEM crypto helper; both can be injected.
 */
class DefaultContentEncryptionKeyDecryptor(
    private val deviceCertificateService: DeviceCertificateService = DefaultDeviceCertificateService(),
    private val pemCrypto: PemCrypto = DefaultPemCrypto(),
) : ContentEncryptionKeyDecryptor {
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
     * Decryption is two-stage: unwrap each key with the private key, then Base64-decode the
     * unwrapped text into raw bytes.
     */
    override fun decrypt(license: License): DecryptedContentKey {
        // The device's private key is used to decrypt the symmetric keys.
        val privateKey = deviceCertificateService.privateKey

        // Keys arrive encrypted; their decoded forms are what the private key unwraps.
        val encryptedKey = license.contentKey
        Log.d("encryptedKey ", "${encryptedKey.ivKey};${encryptedKey.contentKey}")


        // Decrypt the encrypted symmetric keys using the private key.
        val decodedIvKey = pemCrypto.decrypt(encryptedKey.getDecodedIvKey(), privateKey)
        // The IV and content key are unwrapped separately with the same private key.
        val decodedContentKey = pemCrypto.decrypt(encryptedKey.getDecodedContentKey(), privateKey)
        // Base64 to byte array conversion
        val ivKey = Base64.decode(decodedIvKey, Base64.NO_WRAP)
        // NO_WRAP is used for both values, so the unwrapped text is decoded as plain Base64.
        val contentKey = Base64.decode(decodedContentKey, Base64.NO_WRAP)

        return DecryptedContentKey(ivKey, contentKey)
    }
}
