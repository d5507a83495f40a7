package com.naver.linewebtoon.cn.episode.model

import java.io.Serializable

/**
 * Both fields have defaults, so a payload missing either still builds; show is false and the list
 * null in that case.
 */
data class EpisodeTailInfo(
    val episodeTailAdvertisementList: List<EpisodeTailList>? = null,
    val show: Boolean = false
) : Serializable
