/*
 * Passes the request for genre categories straight to the repository, which returns them in index
 * order.
 */
package com.naver.linewebtoon.title.genre.viewmodel

import com.naver.linewebtoon.title.genre.model.Genre
import javax.inject.Inject

// 查询分类列表
class GenreCategoryUseCase @Inject constructor(
    private val genreListRepository: GenreListRepository
) {
    suspend fun getGenreCategories(): List<Genre> = genreListRepository.getGenreCategories()
}
