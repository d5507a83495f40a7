package com.naver.linewebtoon.novel.repository.api.bean

/**
 * Unlike the sibling beans, Wrap has no no-arg constructor and its field is non-null.
 */
data class Wrap(
    val novelEpisodeInfo: NovelEpisodeInfo
)
