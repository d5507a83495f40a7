package com.naver.linewebtoon.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The title a paste code (a code copied from a market page) points to. */
@Parcelize
data class MarketPasteCodeResult(
    var titleNo: Int = 0,
    var titleName: String? = null,
    var thumbnail: String? = null,
    var synopsis: String? = null
) : Parcelable
