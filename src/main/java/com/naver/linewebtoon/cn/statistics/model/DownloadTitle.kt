package com.naver.linewebtoon.cn.statistics.model

/**
 * Both counts are plain Int with no check, so zero or negative values are passed through
 * unchanged.
 */
data class DownloadTitle(
        val title_count : Int,
        val episode_count : Int)
