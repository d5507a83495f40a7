package com.naver.linewebtoon.episode.viewer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a top-three list can travel inside GarreVio.memberList.
 */
@Parcelize
class MonthlyUserTop3(
    /**
     * 排名
     */
    val rank: Int = 0,
    /**
     * 用户头像图片地址
     */
    val image: String = "",
    /**
     * 用户昵称
     */
    val nickname: String = "",
    /**
     * 用户投票票数
     */
    val votePassCount: Long = 0L,
) : Parcelable
