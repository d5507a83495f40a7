package com.naver.linewebtoon.talvono.repository.api.bean

import java.io.Serializable

data class ActivityModuleBean(
    val moduleType: Int = 0,
    val moduleTitle: String = "",
    val moduleSubTitle: String = "",
    val countDownTime: String = "",
    val img: String = "",
    val linkUrl: String = "",
    val jumpType: String = "",
    val titleList: List<ActivityItemBean>? = null,
) : Serializable
