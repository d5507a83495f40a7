package com.naver.linewebtoon.drm.client.utils

import org.jasypt.util.text.BasicTextEncryptor

/**
 * Defaults to the shared loaded properties, so every instance built without arguments uses the
 * same key.
 */
class JasyptEncryptor(
    certificateClientProperties: CertificateClientProperties = PropertiesLoader.drmProperties
) : SecretCrypto {
    /**
     * The password is set once at construction, so later changes to the properties do not affect
     * this instance.
     */
    private val encryptor: BasicTextEncryptor = BasicTextEncryptor().apply {
        setPassword(certificateClientProperties.jasypt.key)
    }

    override fun decrypt(target: String): String {
        return encryptor.decrypt(target)
    }

    override fun encrypt(target: String): String {
        return encryptor.encrypt(target)
    }
}
