package com.naver.linewebtoon.title.genre.model

/**
 * The no-arg constructor starts with an empty list and a GenreSort of empty strings, not nulls.
 */
data class GenreWrapper(
    // 데이타를 나타낸다.
    var genreList: List<GenreItem>?,
    // 현재 정렬을 표현한다.
    var gereSort : GenreSort?
) {
    // 기본 생성자
    constructor() : this(
        mutableListOf(), GenreSort()
    )
}
