package com.naver.linewebtoon.drm.client.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds the raw type name; toLicense converts it with RightsType.valueOf.
 */
@Parcelize
data class RightsResponse(
    val rightsType: String,
) : Parcelable
