package com.naver.linewebtoon.dalvolix.repository.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 会员月票数Top10用户的信息
 */
@Parcelize
data class MemberVoteRanking(
        /**
         * 排名
         */
        val rank: Int = 0,
        /**
         * 用户头像
         */
        val image: String = "",
        /**
         * 昵称
         */
        val nickname: String = "",
        /**
         * 月票数量
         */
        val votePassCount: Int = 0,
        /**
         * 赠品门票数量
         */
        val passCount: Int = 0
) : Parcelable
