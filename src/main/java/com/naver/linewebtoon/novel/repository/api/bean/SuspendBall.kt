package com.naver.linewebtoon.novel.repository.api.bean

data class SuspendBall(
    val image: String,
    val workId: Int,
    val text: String,
    val type: Int,
    val workName: String
) {
    /**
     * No-arg constructor sets type to 1, unlike the zero defaults of the other numeric fields.
     */
    constructor(): this("", 0, "", 1, "")
}
