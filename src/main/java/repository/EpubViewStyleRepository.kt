/*
 * Both calls suspend, so they run in a coroutine, and the settings travel as one EPubViewStyle.
 */
package repository

import com.naver.linewebtoon.novel.repository.api.bean.EPubViewStyle

/**
 * Where the novel reader's settings are kept.
 */
interface EpubViewStyleRepository {
    suspend fun getEpubViewStyle(): EPubViewStyle

    suspend fun saveEpubViewStyle(ePubViewStyle: EPubViewStyle)
}
