package com.naver.linewebtoon.novel.repository.api.bean

import java.io.Serializable

class NovelRecommend @JvmOverloads constructor(
    val novelId: Int = 0,
    val novelName: String = "",
    val thumbnailPhoneImg: String = "",
    val shortSynopsis: String = "",
    val isShowUpdateTag: Boolean = false
) : Serializable
