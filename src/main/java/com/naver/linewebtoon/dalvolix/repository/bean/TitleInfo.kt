package com.naver.linewebtoon.dalvolix.repository.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Counts are Long, not Int; all fields default to zero or empty, so an absent title gives titleNo
 * 0.
 */
@Parcelize
data class TitleInfo(
    val titleNo: Int = 0,
    val titleName: String = "",
    val votePassCount: Long = 0L,
    val voteMemberCount: Long = 0L,
    val currentWeekTop: Long = 0L,
    val coverImageUrl: String = ""
) : Parcelable
