package com.naver.linewebtoon.novel.repository.api.bean

data class Work(
    val gnName: String,
    val thumbnail: String,
    val type: Int,
    val workId: Int,
    val workName: String,
    val youthModeYn:String
) {
    /**
     * No-arg constructor sets youthModeYn to "N" and every other field empty or zero.
     */
    constructor() : this("", "", 0, 0, "", "N")
}
