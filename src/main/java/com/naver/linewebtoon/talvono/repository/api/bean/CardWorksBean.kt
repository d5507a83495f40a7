package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * titleList may be null rather than empty; callers must handle both.
 */
data class CardWorksBean(
    val moduleType: String = "",
    val moduleTitle: String = "",
    val titleList: List<CardWorksItem>? = null
) : Serializable
