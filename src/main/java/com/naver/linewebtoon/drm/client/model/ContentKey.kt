package com.naver.linewebtoon.drm.client.model

import android.util.Base64

data class ContentKey(
    val contentKey: String,
    val ivKey: String,
) {
    /**
     * Decodes on every call. Android Base64 throws IllegalArgumentException on malformed input.
     */
    fun getDecodedContentKey(): ByteArray = Base64.decode(contentKey, Base64.NO_WRAP)

    fun getDecodedIvKey(): ByteArray = Base64.decode(ivKey, Base64.NO_WRAP)
}
