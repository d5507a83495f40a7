/*
 * Picks add or remove by the flag. The list view model checks the returned boolean before it shows
 * the new follow state.
 */
package com.naver.linewebtoon.novel.repository.usercase

import repository.NovelFavoriteRepository
import javax.inject.Inject

/**
 * Follows or unfollows a novel.
 */
class NovelFavoriteEditUseCase @Inject constructor(private val repository: NovelFavoriteRepository) {

    suspend fun setFavorite(novelId: Int, favorite: Boolean): Boolean =
        if (favorite) repository.addFavorite(novelId) else repository.removeFavorite(novelId)
}
