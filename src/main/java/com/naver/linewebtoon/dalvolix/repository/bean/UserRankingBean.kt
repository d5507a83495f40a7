package com.naver.linewebtoon.dalvolix.repository.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Members and infos default to null, not empty, so callers must handle null; type is var and may
 * change after creation.
 */
@Parcelize
data class UserRankingBean(
    val rankingMemberList: List<RankingMember>? = null,
    val titleInfo: TitleInfo? = null,
    val memberVoteRanking: MemberVoteRanking? = null,
    var type: String? = null
) : Parcelable
