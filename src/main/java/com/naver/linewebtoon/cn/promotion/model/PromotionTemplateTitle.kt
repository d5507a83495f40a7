package com.naver.linewebtoon.cn.promotion.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in bundles; each field defaults when missing.
 */
@Parcelize
data class PromotionTemplateTitle(
    val titleNo: Int? = 0,
    val titleName: String? = "",
    val thumbnail: String? = ""
) : Parcelable
