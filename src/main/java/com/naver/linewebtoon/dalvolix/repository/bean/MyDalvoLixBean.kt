package com.naver.linewebtoon.dalvolix.repository.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every list defaults to null, not empty, so readers must separate an absent ranking from an empty
 * one. memberGarreVioInfo can also be null.
 */
@Parcelize
data class MyDalvoLixBean(
    val weekTop: List<MemberVoteTop>? = null, // 周榜
    val memberVoteTop: List<MemberVoteTop>? = null,

    val memberGarreVioInfo: MemberGarreVioInfo? = null,
    val garreVioWeekTop: List<MemberVoteTop>? = null,  // 周榜（包月券）
    val garreVioAllTop: List<MemberVoteTop>? = null,  // 总榜（包月券）
    val garreVioMonthTop: List<MemberVoteTop>? = null,  // 月榜（包月券）
) : Parcelable
