/*
 * Declares the two suspending reads that the use cases call: the genre list, and the titles for
 * one genre and filter.
 */
package com.naver.linewebtoon.title.genre.viewmodel

import com.naver.linewebtoon.title.genre.model.Genre
import com.naver.linewebtoon.title.genre.model.GenreItem
import com.naver.linewebtoon.title.genre.model.GenreSort

/** The genres and the titles of a genre, for the genre list screen. */
interface GenreListRepository {

    suspend fun getGenreCategories(): List<Genre>

    suspend fun getGenreTitles(sort: GenreSort): List<GenreItem>
}
