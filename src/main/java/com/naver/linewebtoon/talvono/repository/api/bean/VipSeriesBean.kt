package com.naver.linewebtoon.talvono.repository.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; with one Boolean field, a missing value reads as false.
 */
@Parcelize
data class VipSeriesBean(
    /** 是否开通VIP作品订阅 */
    val vipSubscriptionStatus: Boolean = false
) : Parcelable
