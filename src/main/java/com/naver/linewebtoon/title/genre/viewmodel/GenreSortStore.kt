/*
 * Holds a single mutable GenreSort in an object, starting from GenreSort's defaults.
 */
package com.naver.linewebtoon.title.genre.viewmodel

import com.naver.linewebtoon.title.genre.model.GenreSort

/** The filter of the genre list, kept while the app runs so the screen reopens with it. */
object GenreSortStore {
    var sort = GenreSort()
}
