package com.naver.linewebtoon.novel.repository.api.bean

/**
 * All fields default, so an absent key yields empty text or zero.
 */
data class LinkWork(
    val relevanceTitle: String = "",
    val image: String = "",
    val workId: Int = 0,
    val workName: String = "",
    val workType: Int = 0
)
