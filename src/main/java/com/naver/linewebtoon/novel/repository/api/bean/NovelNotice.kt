package com.naver.linewebtoon.novel.repository.api.bean

data class NovelNotice(
    val linkType: String,
    val linkUrlApp: String,
    val noticeContent: String,
    val noticeType: String,
    val novelId: Int,
    val novelNoticeId: Int,
    val barDisplayYn:String?,
    val linkWorkType: Int,
    val linkWorkId: Int
) {
    /**
     * No-arg constructor fills every field with a default; barDisplayYn defaults to "Y", not null.
     */
    constructor():this("", "", "", "", 0, 0, "Y", 0, 0)
}
