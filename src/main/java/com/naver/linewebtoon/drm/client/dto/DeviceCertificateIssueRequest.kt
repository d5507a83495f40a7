package com.naver.linewebtoon.drm.client.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * validDays is a day count held as Long; this class enforces no range.
 */
@Parcelize
data class DeviceCertificateIssueRequest(
    val accessToken: String,
    val validDays: Long
) : Parcelable
