package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * All fields default, so missing JSON keys yield 0 or an empty string rather than null.
 */
data class ActivityItemBean(
    val id: Int = 0,
    val sort: Int = 0,
    val moduleId: Int = 0,
    val titleNo: Int = 0,
    val title: String = "",
    val label: String = "",
    val style: Int = 0,
    val jump: Int = 0,
    val thumbnail: String = "",
    val description: String = "",
    val viewer: String = "",
) :
    Serializable
