package com.naver.linewebtoon.drm.client.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable wrapper carrying only the license id to be checked for validity.
 */
@Parcelize
data class LicenseValidPayload(
    val licenseId: String,
) : Parcelable
