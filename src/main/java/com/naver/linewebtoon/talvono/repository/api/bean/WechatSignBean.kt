package com.naver.linewebtoon.talvono.repository.api.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the bean can be passed in an Intent or Bundle.
 */
@Parcelize
data class WechatSignBean(
    val preEntrustwebId: String = ""
) : Parcelable
