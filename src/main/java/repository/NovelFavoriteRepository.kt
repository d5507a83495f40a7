/*
 * Both calls suspend and answer with a Boolean for the given novel id.
 */
package repository

/**
 * Follows and unfollows a novel on the server.
 */
interface NovelFavoriteRepository {
    suspend fun addFavorite(novelId: Int): Boolean

    suspend fun removeFavorite(novelId: Int): Boolean
}
