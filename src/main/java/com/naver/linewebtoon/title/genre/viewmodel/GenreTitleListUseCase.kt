/*
 * Fetches the titles for a filter and pairs them with that same filter in a GenreWrapper, so
 * observers know which sort a list belongs to.
 */
package com.naver.linewebtoon.title.genre.viewmodel

import com.naver.linewebtoon.title.genre.model.GenreSort
import com.naver.linewebtoon.title.genre.model.GenreWrapper
import javax.inject.Inject

// 按分类和筛选条件查询作品列表
class GenreTitleListUseCase @Inject constructor(
    private val genreListRepository: GenreListRepository
) {
    suspend fun getGenreTitles(sort: GenreSort): GenreWrapper =
        GenreWrapper(genreListRepository.getGenreTitles(sort), sort)
}
