package com.naver.linewebtoon.novel.repository.api.bean

import java.io.Serializable

/**
 * Same fields as EPubViewStyle, but a separate type, so values must be copied between them.
 */
data class NovelChapterBean(
    val brightnessValue : Int,
    val theme : Int,
    val font : Int,
    val fontSizeLevel : Pair<Int,Float>,
    val lineSpacingLevel : Pair<Int,Float>,
    val viewType: EPubViewType,
) : Serializable
