package com.naver.linewebtoon.episode.viewer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults fill absent fields with empty strings, never null, so callers need no null checks.
 */
@Parcelize
data class NewUserProvideCouponResult(
    var subTitle: String = "",
    var title: String = "",
    var validDate: String = "",
    var use: String = ""
) : Parcelable
