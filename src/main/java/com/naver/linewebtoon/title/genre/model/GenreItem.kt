package com.naver.linewebtoon.title.genre.model

import app.session.AppPreferences

/**
 * The no-arg constructor fills every string with "", the icon list with an empty list and
 * titleType and position with 0. The teen hide icon shows only when teenager mode is on and
 * youthModeYn is exactly "N"; null or any other value shows no icon.
 */
data class GenreItem(

    // 썸네일 파일을 참조하고 있다.
    val thumbnail: String?,
    val viewer: String?,
    // 작품 번호
    val titleNo: Int = 0,
    // 작품 이름
    val title: String?,
    val likeitCount: Long = 0L,
    // 작품 설명
    val synopsis: String?,
    // 장르명
    val genreName: String?,
    // 아이콘 목록
    val iconArray: List<String>?,
    val youthModeYn: String?,
    var titleType: Int?,
    // 위치 정보
    var position: Int,
    // 장르 코드
    var gnCode: String?
) {
    // 기본 생성자
    constructor() : this(
        "",
        "",
        0,
        "",
        0L,
        "",
        "",
        mutableListOf(),
        "",
        0,
        0,
        "",
    )

    // 청소년 모드에서 청소년 이용 불가 작품이면 숨김 아이콘을 보여준다.
    fun isShowTeenagerHideIcon(): Boolean =
        AppPreferences.getInstance().isTeenagerModeOn() && "N" == youthModeYn

}
