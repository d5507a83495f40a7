package com.naver.linewebtoon.title.genre.model

/**
 * The no-arg constructor sets all four strings to "", with collapsing false and titleType 1.
 */
data class GenreSort(

    /**
     * 장르 코드
     */
    var gnCode: String,
    /**
     * 정렬 방식
     */
    var sort: String,
    /**
     * 유료인지 구분한다.
     */
    var free: String,
    /**
     * 연재작인지 구분한다.
     */
    var serial: String,
    // 접힘 상태
    var collapsing: Boolean = false,
    // 작품 유형
    var titleType: Int = 1
) {
    // 기본 생성자
    constructor() : this("", "", "", "")
}
