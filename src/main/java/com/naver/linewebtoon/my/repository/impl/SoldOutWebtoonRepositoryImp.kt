/*
 * Turns the viewer's callback-based episode load into a suspend call, so SoldOutEpisodeService
 * callers can await it.
 */
package com.naver.linewebtoon.my.repository.impl

import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import viewer.episode.EpisodeViewerDataLoader

/**
 * Loads a sold-out episode's viewer data from the episode info endpoint, the one the viewer reads.
 */
class SoldOutWebtoonRepositoryImp @Inject constructor() : EpisodeViewerDataLoader {

    /**
     * Suspends until the callback fires, then resumes with its value. That value may be null, and
     * the interface allows it.
     */
    override suspend fun loadEpisodeViewerData(titleNo: Int, episodeNo: Int): EpisodeViewerData? =
        suspendCancellableCoroutine { continuation ->
            WebtoonViewerActivity.loadEpisodeViewerData(titleNo, episodeNo) { continuation.resume(it) }
        }
}
