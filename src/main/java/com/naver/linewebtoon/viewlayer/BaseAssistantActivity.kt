/*
 * Fixes the viewer's generic types to a webtoon title and episode viewer data for the assistant
 * screens.
 */
package com.naver.linewebtoon.viewlayer

import com.naver.linewebtoon.episode.viewer.ViewerActivity
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import com.naver.linewebtoon.title.model.WebtoonTitle

/**
 * Base of the viewer assistant screens. [adapterType] picks the head of the assistant list:
 * 0 the latest-episode recommendation, 1 the preview.
 */
abstract class BaseAssistantActivity : ViewerActivity<WebtoonTitle, EpisodeViewerData>() {

    /**
     * Subclasses override this getter; without an override every screen gets 0.
     */
    open val adapterType: Int
        get() = 0
}
