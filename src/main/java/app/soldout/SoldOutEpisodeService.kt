package app.soldout

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import javax.inject.Inject
import viewer.episode.EpisodeViewerDataLoader

/**
 * Thin delegate; every call goes straight to the injected loader without caching, retrying or
 * error mapping.
 */
class SoldOutEpisodeService @Inject constructor(
    private val soldOutWebtoonRepository: EpisodeViewerDataLoader,
) {
    suspend fun fetchEpisodeViewerData(
        titleNo: Int,
        episodeNo: Int
    ): EpisodeViewerData? {
        return soldOutWebtoonRepository.loadEpisodeViewerData(titleNo, episodeNo)
    }

}
