package com.naver.linewebtoon.drm.client.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the contents id can travel in a Bundle or Intent for revocation.
 */
@Parcelize
data class LicenseRevokePayload(
    val contentsId: String,
) : Parcelable
