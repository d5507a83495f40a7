/*
 * Runs the assistant screen on top of BaseAssistantActivity. requestViewerData starts two loads:
 * the episode data, and the title if it is not set yet. Each load's callback stores its result and
 * calls showLayer, which does nothing until both results are present, so whichever load finishes
 * second puts the layer fragment in place and hands it both. The companion builds the launch
 * intent from the title, episode, forward type and trace extras, and each of its start methods
 * goes through that one intent builder.
 */
package com.naver.linewebtoon.viewlayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.title.TitleLoadTask
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.episode.viewer.ViewerActivity
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import com.naver.linewebtoon.title.model.WebtoonTitle
import com.naver.linewebtoon.viewlayer.fragment.LayerBaseFragment

/**
 * The viewer assistant: a title's first episodes read in preview, opened from the home lists
 * and recommendations with the title, where it was opened from, the episode to start at and the
 * recommendation trace. The episode is shown in the assistant layer (head, images, foot) once it
 * and its title are loaded.
 */
class ViewerAssistantActivity : BaseAssistantActivity(), TitleLoadTask.TitleLoadCallback {

    /**
     * Fixed at 1 for this screen; the base class that reads it decides what the value selects.
     */
    override val adapterType: Int
        get() = 1

    override fun requestViewerData() {
        // The callback checks isFinishing, so a reply that arrives while the screen is closing
        // stores nothing and touches no fragments. A null reply is dropped, and the layer then
        // never shows.
        WebtoonViewerActivity.loadEpisodeViewerData(titleNo, episodeNo) { data ->
            if (!isFinishing && data != null) {
                viewerData = data
                title = data.episodeTitle
                showLayer()
            }
        }
        // If viewerTitle is already set, only the episode is fetched. This activity is both the
        // task's context and its callback, so the title comes back through onTitleLoaded.
        if (viewerTitle == null) {
            TitleLoadTask(this, this).execute(titleNo)
        }
    }

    /**
     * Second way into the two-load handshake: stores the title, then retries showLayer, which goes
     * ahead only if the episode data has also arrived.
     */
    override fun onTitleLoaded(webtoon: WebtoonTitle?) {
        if (!isFinishing && webtoon != null) {
            setViewerTitle(webtoon)
            showLayer()
        }
    }

    /**
     * A failed title load leaves viewerTitle null, so showLayer keeps returning early and no layer
     * appears.
     */
    override fun onTitleLoadFailed(error: Exception?) {
    }

    /**
     * Called from both callbacks, in either order. If the title arrives first, this returns at the
     * data check, and the episode callback's later call builds the layer.
     */
    private fun showLayer() {
        val data = viewerData ?: return
        val titleInfo = viewerTitle ?: return
        // An existing layer fragment is reused, so a repeated call updates it instead of stacking
        // a second one. commitNow adds the fragment synchronously, before setData is called on it.
        var layer = fragmentManager.findFragmentById(R.id.viewer_container) as? LayerFragment
        if (layer == null) {
            layer = LayerFragment()
            fragmentManager.beginTransaction().replace(R.id.viewer_container, layer).commitNow()
        }
        layer.setData(data, titleInfo)
    }

    /**
     * Both neighbour numbers are 0 until episode data has loaded.
     */
    override fun getNextEpisodeNo(): Int = viewerData?.nextEpisodeNo ?: 0

    override fun getPreviousEpisodeNo(): Int = viewerData?.prevEpisodeNo ?: 0

    /**
     * Prefers the loaded title's name and falls back to the name in the episode data, so a name is
     * available whichever load finished first. Returns null if neither has arrived.
     */
    fun getTitleName(): String? = viewerTitle?.titleName ?: viewerData?.titleName

    /**
     * Tied to this activity, so Glide's requests follow the activity's lifecycle.
     */
    fun getGlideManager(): RequestManager = Glide.with(this)

    fun getLoginActivity(): Activity = this

    /** The head's close button: leaves the assistant. */
    fun dismissRecommend() = finish()

    /**
     * Does the same as dismissRecommend: both just finish the activity.
     */
    fun closeViewer() = finish()

    /** The assistant layer of this screen: the layer list of the loaded episode. */
    class LayerFragment : LayerBaseFragment() {
        // Inflates the root layer layout. bindViewerData turns the episode into the layer list
        // through the base class's setupAdapter, and no extra view setup is done here.
        override fun getLayoutResId(): Int = R.layout.layer_fragment_root

        override fun bindViewerData(viewerData: EpisodeViewerData) = setupAdapter(viewerData)

        override fun initViews(view: View?, savedInstanceState: Bundle?) {
        }
    }

    companion object {
        /**
         * Extra keys for the forward type and the recommendation trace. The title and episode
         * numbers use the viewer's own keys.
         */
        const val EXTRA_FORWARD_TYPE = "forwardType"
        const val EXTRA_TRACE_ID = "trace_id"
        const val EXTRA_TRACE_INFO = "trace_info"

        @JvmField
        val launcher = this

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, because Android
         * refuses to start an activity from a non-activity context without it.
         */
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

        /**
         * Another name for start, with the same defaults.
         */
        @JvmOverloads
        fun startActivity(activity: Activity, titleNo: Int, forwardType: ForwardType?, episodeNo: Int,
                          traceId: String? = null, traceInfo: String? = null) {
            start(activity, titleNo, forwardType, episodeNo, traceId, traceInfo)
        }

        fun startWithTrace(activity: Activity, titleNo: Int, forwardType: ForwardType?, episodeNo: Int,
                           traceId: String?, traceInfo: String?) {
            start(activity, titleNo, forwardType, episodeNo, traceId, traceInfo)
        }

        /**
         * Takes any Context, so the intent gets the new-task flag when it is not an Activity. No
         * trace is passed.
         */
        fun launch(context: Context, titleNo: Int, forwardType: ForwardType?, episodeNo: Int) {
            context.startActivity(createIntent(context, titleNo, forwardType, episodeNo))
        }
    }
}
