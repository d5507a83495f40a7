package com.naver.linewebtoon.novel.repository.api.bean

import com.naver.linewebtoon.episode.viewer.model.RecentEpisode

/**
 * Only recentEpisode and readEpisodeList are var, so they can be replaced after construction; all
 * other fields are fixed.
 */
data class NovelEpisodeListInfoResult(
    val novelInfo: NovelInfo?,
    val authorInfo: List<AuthorInfo>?,
    val episodeList: NovelEpisodeList?,
    var recentEpisode: RecentEpisode?,
    var readEpisodeList:List<Int>?
)
