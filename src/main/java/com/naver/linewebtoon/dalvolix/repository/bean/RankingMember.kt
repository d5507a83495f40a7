package com.naver.linewebtoon.dalvolix.repository.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a missing value reads as zero or an empty string rather than
 * failing.
 */
@Parcelize
data class RankingMember(
    val rank: Int = 0,
    val image: String = "",
    val nickname: String = "",
    val votePassCount: Long = 0
) : Parcelable
