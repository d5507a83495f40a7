package viewer.episode

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData

/**
 * load episode viewer data interface
 */
interface EpisodeViewerDataLoader {

    /**
     * Load viewer data
     *
     * @return [EpisodeViewerData]
     */
    suspend fun loadEpisodeViewerData(titleNo: Int, episodeNo: Int): EpisodeViewerData?
}
