package com.naver.linewebtoon.home.model.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Parcelable so it can be passed in a Bundle; an empty imageUrl and zero id mean absent.
 */
@Parcelize
data class VipTabRemind(
    val imageUrl: String = "",
    val id: Int = 0,
) : Parcelable
