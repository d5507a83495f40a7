package com.naver.linewebtoon.episode.viewer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable through kotlinx.parcelize, so all constructor properties are written to the parcel.
 */
@Parcelize
class GarreVio(
    /**
     * 是否为月票（"Y" 表示是）
     */
    var isGarreVio: String = "N",
    /**
     * 排名
     */
    val rank: Int = 0,
    /**
     * 作品id
     */
    val titleNo: Int = 0,
    /**
     * 作品名称
     */
    val titleName: String = "",
    /**
     * 票数
     */
    var votePassCount: Long = 0L,
    /**
     * 本人投票票数
     */
    val myVotePassCount: Long = 0L,
    /**
     * 投票人数
     */
    val voteMemberCount: Long = 0L,
    /**
     * 总月票数
     */
    val passCount: Long = 0L,
    /**
     * 奖励的月票数
     */
    val adventPassCount: Long = 0L,

    /**
     * 投票用户前三名列表
     */
    val memberList: List<MonthlyUserTop3>? = null,

    /**
     * 是否是最新一话
     */
    var isLatestEpisode: Boolean = false,

    // 是否领取过
    var isReceived: Boolean = false,
    // 已投票数量
    var votedCount: Int = 0,
    // 总投票数量
    var voteTotalCount: Int = 0,

    // 月票本期标识
    var voteLabel: String? = ""

) : Parcelable {

    /**
     * Only the exact string "Y" counts as true; any other value, including "y", is false.
     */
    fun getIsGarreVio(): Boolean = "Y" == isGarreVio

    /**
     * Takes the raw "Y"/"N" string rather than a Boolean, matching how isGarreVio is stored.
     */
    fun setIsGarreVio(_isGarreVio: String) {
        isGarreVio = _isGarreVio
    }

    fun setIsReceived(isReceived: Boolean) {
        this.isReceived = isReceived
    }

}
