package com.naver.linewebtoon.cn.episode.model

import java.io.Serializable

/**
 * Size fields are strings, not numbers; callers must parse them, and the "0" defaults mean an
 * absent size reads as zero.
 */
data class EpisodeTailList(
    val episodeTailAdvertisementId: Int= 0,
    val imgUrl: String="",
    val imgHeight: String="0",
    val imgWidth: String="0",
    val linkNo: Int= 0,
    val linkUrl: String="",
    val linkType: String=""
) : Serializable
