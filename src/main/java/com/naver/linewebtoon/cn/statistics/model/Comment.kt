package com.naver.linewebtoon.cn.statistics.model

/**
 * Only comment_object is required; the title and episode fields may be null when the comment has
 * no episode.
 */
data class Comment (
      val comment_object : String,
      val title_title : String?,
      val titleNo : String?,
      val episodeNo : String?,
      val episode_name : String?
)
