/*
 * Every call suspends and is keyed by the novel id. The reads return the server info, the last
 * read episode and the numbers of the read episodes.
 */
package repository

import com.naver.linewebtoon.episode.viewer.model.RecentEpisode
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeListInfoResult

/**
 * A novel's info and alarm from the server, and its read state and last read episode kept on the device.
 */
interface NovelEpisodeListRepository {
    /**
     * Read state is kept per novel and episode number, together with the time of reading.
     */
    suspend fun saveReadState(novelId: Int, novelEpisodeNo: Int, read: Boolean, readTime: Long)

    suspend fun saveRecentEpisode(recentEpisode: RecentEpisode)

    /**
     * The result may be null, so callers must check it.
     */
    suspend fun getNovelEpisodeListInfo(novelId: Int): NovelEpisodeListInfoResult?

    suspend fun getRecentSeen(novelId: Int): RecentEpisode?

    suspend fun getReadEpisode(novelId: Int): List<Int>

    suspend fun setFavoriteAlarm(novelId: Int, alarm: Boolean): Boolean
}
