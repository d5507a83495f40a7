package com.naver.linewebtoon.drm.client.service

/**
 * Raw key bytes after unwrapping; the IV comes first, matching the constructor order used by the
 * decryptor.
 */
data class DecryptedContentKey(
    val ivKey: ByteArray,
    val contentKey: ByteArray,
)
