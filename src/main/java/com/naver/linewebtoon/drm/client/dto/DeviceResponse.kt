package com.naver.linewebtoon.drm.client.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only deviceId is required; both timestamps may be null and stay unparsed strings.
 */
@Parcelize
data class DeviceResponse(
    val deviceId: String,
    val createdAt: String?,
    val lastModifiedAt: String?
) : Parcelable
