package com.naver.linewebtoon.novel.repository.api.bean

import com.naver.linewebtoon.episode.list.model.EpisodeListResult

/**
 * Every property has a default, so a missing field still builds an instance: strings become empty,
 * flags false, numbers 0, and theme "white". Only notice, subGnName, suspendBall, novelNotice and
 * borrowTips may be null; notice defaults to empty, not null.
 */
data class NovelInfo(
    val alarm: Boolean = false,
    val attention: Boolean = false,
    val authorName: String = "",
    val background: String = "",
    val filmAdaptation: Boolean = false,
    val firstEpisodeImage: String = "",
    val firstEpisodeTitle: String = "",
    val gnName: String = "",
    val isDP: Boolean = false,
    val isFP: Boolean = false,
    val isSale: Boolean = false,
    val notice: String? = "",
    val novelId: Int = 0,
    val novelName: String = "",
    val serializeStatus: String = "",
    val serviceStatus: String = "",
    val starScoreAverage: Double = 0.0,
    val subGnName: List<String>? = null,
    val synopsis: String = "",
    val updateKey: Int = 0,
    val youthModeYn: String = "",
    val displayPlatform: String = "",
    val thumbnail: String = "",  // 封面图
    val shareMainTitle: String = "",
    val theme: String = "white",
    val shareSubTitle: String = "",
    val suspendBall: SuspendBall? = null,
    val novelNotice: NovelNotice? = null,
    val borrowTips: EpisodeListResult.BorrowTips? = null,
    val shareLink : String = ""
)
