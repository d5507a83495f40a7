package com.naver.linewebtoon.novel.repository.api.bean

import com.naver.linewebtoon.episode.list.model.EpisodeListResult

/**
 * Every list and the borrow tips are nullable, so callers must handle a missing field as well as
 * an empty list.
 */
data class NovelEpisodeList(
    val episode: List<NovelEpisode>?,
    val episodePay: List<NovelEpisode>?,
    val priority: List<NovelEpisode>?,
    val borrowTips: EpisodeListResult.BorrowTips?
)
