package com.naver.linewebtoon.novel.repository.api.bean

/**
 * Defaults let missing fields come out as empty or zero, though work still accepts null.
 */
data class AuthorInfo(
    val authorName: String = "",
    val authorNo: Int = 0,
    val work: MutableList<Work>? = mutableListOf(),
)
