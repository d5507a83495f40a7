package com.naver.linewebtoon.drm.client.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds only the content id, as a string with no format check here.
 */
@Parcelize
data class LicenseIssuePayload(
    val contentsId: String
) : Parcelable
