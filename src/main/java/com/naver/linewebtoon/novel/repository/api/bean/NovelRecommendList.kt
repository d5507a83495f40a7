package com.naver.linewebtoon.novel.repository.api.bean

import java.io.Serializable

data class NovelRecommendList(
    val recommendNovelList: List<NovelRecommend>?
) : Serializable {
    /**
     * No-arg constructor leaves recommendNovelList null, so readers must handle null as well as
     * empty.
     */
    constructor():this(null)
}
