package app.favorite2

import com.naver.linewebtoon.title.genre.model.Genre

object GenreCache {

    private var genres: List<Genre>? = null

    /**
     * Linear scan; returns an empty string when no genre matches or none are cached.
     */
    fun getGenreName(code: String): String {
        genres?.forEach {
            if (it.code == code) {
                return it.name
            }
        }
        return ""
    }

    fun isDifferent(newList: List<Genre>): Boolean {
        val current = genres
        if (!current.isNullOrEmpty()) {
            if (current.size != newList.size) {
                return true
            }
            // Returns true when some new genre is not already cached, so equal lists of the same size
            // report "unchanged"; a size change, or an empty or unset cache, returns
            // true before this.
            return !current.containsAll(newList)
        }
        return true
    }

    /**
     * Passing null clears the cache, so later lookups return an empty string.
     */
    fun setGenres(newList: List<Genre>?) {
        genres = newList
    }

}
