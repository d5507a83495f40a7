package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * Every field has a default, so missing JSON keys give zero or empty values rather than failing.
 */
data class CardWorksItem(
    val titleNo: Int = 0,
    val title: String = "",
    val shortSynopsis: String = "",
    val synopsis: String = "",
    val thumbnail: String = "",
    val gnName: String = "",
    val genreNo: Int = 0,
    val likeitCount: Long = 0L,
    val mana: Int = 0,
    val viewer: String = ""
) : Serializable
