package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

/**
 * Like CardWorksBean plus a subtitle; titleList may still be null.
 */
data class ModuleBean(
    val moduleType: String = "",
    val moduleTitle: String = "",
    val moduleSubTitle: String = "",
    val titleList: List<CardWorksItem>? = null
) : Serializable
