package com.naver.linewebtoon.viewlayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.episode.viewer.ViewerActivity
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewInfo
import com.naver.linewebtoon.episode.viewer.model.ImageInfo

/**
 * The viewer assistant: a title's first episodes read in preview, opened from the home lists
 * and recommendations with the title, where it was opened from, the episode to start at and the
 * recommendation trace.
 */
class ViewerAssistantActivity : BaseAssistantActivity() {

    override fun requestViewerData() {
        WebtoonViewerActivity.loadEpisodeInfo(titleNo, episodeNo) { result ->
            val episode = result?.episodeInfo
            if (!isFinishing && episode != null) {
                @Suppress("UNCHECKED_CAST")
                viewerData = episode as EpisodeViewInfo<ImageInfo>
                title = episode.episodeTitle
            }
        }
    }

    override fun getNextEpisodeNo(): Int = viewerData?.nextEpisodeNo ?: 0

    override fun getPreviousEpisodeNo(): Int = viewerData?.previousEpisodeNo ?: 0

    companion object {
        const val EXTRA_FORWARD_TYPE = "forwardType"
        const val EXTRA_TRACE_ID = "trace_id"
        const val EXTRA_TRACE_INFO = "trace_info"

        @JvmField
        val launcher = this

        fun createIntent(context: Context, titleNo: Int, forwardType: ForwardType?, episodeNo: Int,
                         traceId: String? = null, traceInfo: String? = null): Intent =
            Intent(context, ViewerAssistantActivity::class.java)
                .putExtra(ViewerActivity.EXTRA_TITLE_NO, titleNo)
                .putExtra(ViewerActivity.EXTRA_EPISODE_NO, episodeNo)
                .putExtra(EXTRA_FORWARD_TYPE, forwardType)
                .putExtra(EXTRA_TRACE_ID, traceId)
                .putExtra(EXTRA_TRACE_INFO, traceInfo)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

        @JvmOverloads
        fun start(activity: Activity, titleNo: Int, forwardType: ForwardType?, episodeNo: Int,
                  traceId: String? = null, traceInfo: String? = null) {
            activity.startActivity(createIntent(activity, titleNo, forwardType, episodeNo, traceId, traceInfo))
        }

        @JvmOverloads
        fun startActivity(activity: Activity, titleNo: Int, forwardType: ForwardType?, episodeNo: Int,
                          traceId: String? = null, traceInfo: String? = null) {
            start(activity, titleNo, forwardType, episodeNo, traceId, traceInfo)
        }

        fun startWithTrace(activity: Activity, titleNo: Int, forwardType: ForwardType?, episodeNo: Int,
                           traceId: String?, traceInfo: String?) {
            start(activity, titleNo, forwardType, episodeNo, traceId, traceInfo)
        }

        fun launch(context: Context, titleNo: Int, forwardType: ForwardType?, episodeNo: Int) {
            context.startActivity(createIntent(context, titleNo, forwardType, episodeNo))
        }
    }
}
