package com.naver.linewebtoon.novel.repository.api.bean

import java.io.Serializable

/**
 * Serializable, so it can be passed in a Bundle; Pair and enums both serialize.
 */
data class EPubViewStyle(
    val brightnessValue : Int,
    val theme : Int,
    val font : Int,
    val fontSizeLevel : Pair<Int, Float>,
    val lineSpacingLevel : Pair<Int, Float>,
    val viewType: EPubViewType,
) : Serializable
