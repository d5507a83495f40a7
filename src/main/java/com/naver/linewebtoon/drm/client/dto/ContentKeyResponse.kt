package com.naver.linewebtoon.drm.client.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields are plain strings; this class does no decoding or validation.
 */
@Parcelize
data class ContentKeyResponse(
    val contentKey: String,
    val ivKey: String
) : Parcelable
