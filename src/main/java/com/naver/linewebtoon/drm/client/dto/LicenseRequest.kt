package com.naver.linewebtoon.drm.client.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Pairs a payload string with its signature; both are carried as given.
 */
@Parcelize
data class LicenseRequest(
    val payload: String,
    val signature: String
) : Parcelable
