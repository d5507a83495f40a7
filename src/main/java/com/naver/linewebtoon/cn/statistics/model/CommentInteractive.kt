package com.naver.linewebtoon.cn.statistics.model

/**
 * interactive_type is free text, so a misspelled value is still accepted.
 */
data class CommentInteractive(val interactive_type:String)
