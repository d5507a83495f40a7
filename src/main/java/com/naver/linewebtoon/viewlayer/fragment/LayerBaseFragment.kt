package com.naver.linewebtoon.viewlayer.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Surface.ROTATION_0
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.executor.AsyncTaskExecutors
import com.naver.linewebtoon.base.OrmBaseFragment
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.common.enums.TitleType
import com.naver.linewebtoon.common.util.DateConverter
import com.naver.linewebtoon.episode.list.model.Episode
import com.naver.linewebtoon.episode.viewer.RecentEpisodeManager
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode
import com.naver.linewebtoon.episode.viewer.vertical.VerticalViewerLayoutManager
import com.naver.linewebtoon.title.model.WebtoonTitle
import com.naver.linewebtoon.viewlayer.BaseAssistantActivity
import com.naver.linewebtoon.viewlayer.adapter.LayoutViewAdapter
import com.naver.linewebtoon.viewlayer.widget.PopViewerRecyclerView
import logging.Logger
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class LayerBaseFragment : OrmBaseFragment() {
    private var pageRecyclerView: PopViewerRecyclerView? = null
    private var layoutManager: VerticalViewerLayoutManager? = null
    private var adapter: LayoutViewAdapter? = null

    //data
    private var viewerData: EpisodeViewerData? = null
    private var titleInfo: WebtoonTitle? = null
    private var statistics: RecentEpisodeManager? = null
    private var shouldReportExit = true

    abstract fun getLayoutResId(): Int
    abstract fun bindViewerData(viewerData: EpisodeViewerData)
    abstract fun initViews(view: View?, savedInstanceState: Bundle?)

    //detect screen ratio
    private val screenRatio: Float
        get() {
            // Rotation 0 gives a ratio of 1.0; other rotations give width over height, e.g. 1920
            // by 1080 gives about 1.78.
            val activity = activity!!
            return if (activity.windowManager.defaultDisplay.rotation == ROTATION_0) {
                1.0f
            } else {
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay
                    .getMetrics(metrics)
                metrics.widthPixels.toFloat() / metrics.heightPixels
            }
        }

    private fun setupRecyclerView(
        recyclerView: RecyclerView?,
        layoutManager: VerticalViewerLayoutManager?
    ) {
        layoutManager?.isSmoothScrollbarEnabled = true
        layoutManager?.isAutoMeasureEnabled = true
        recyclerView?.layoutManager = layoutManager
        // 调用setHasFixedSize（true）可以预先设置mRecyclerView的宽高，如果确定适配器的内容不会改变RecyclerView的大小，则调用此代码
        recyclerView?.setHasFixedSize(false)
        recyclerView?.isNestedScrollingEnabled = true;
        val itemAnimator = DefaultItemAnimator()
        // Turning off change animations and using zero add and change durations makes updated
        // items appear at once instead of fading.
        itemAnimator.supportsChangeAnimations = false
        itemAnimator.addDuration = 0
        itemAnimator.changeDuration = 0
        recyclerView?.itemAnimator = itemAnimator
    }

    protected fun createEpisode(): Episode {
        val episode = Episode()
        // Requires setData to have run; before that viewerData is null and these calls throw.
        episode.titleNo = viewerData!!.titleNo
        episode.episodeNo = viewerData!!.episodeNo
        episode.episodeSeq = viewerData!!.episodeSeq
        episode.episodeTitle = viewerData!!.episodeTitle
        episode.thumbnailImageUrl = viewerData!!.episodeThumbnail
        episode.titleType = TitleType.WEBTOON.name
        return episode
    }

    protected fun createRecentEpisode(): RecentEpisode {
        return RecentEpisode.Builder(viewerData).titleType(TitleType.WEBTOON.name).build()
    }

    protected fun buildRecentEpisode(viewerData: EpisodeViewerData): RecentEpisode {
        val builder = RecentEpisode.Builder(viewerData)
            .titleType(TitleType.WEBTOON.name)
            .language("zh-hans")
            .totalCount(viewerData.totalServiceEpisodeCount)
            .viewer(viewerData.viewer)
            .pictureAuthorName(viewerData.pictureAuthorName)
            .writingAuthorName(viewerData.writingAuthorName)
        return builder.build()
    }

    protected fun saveRecentEpisode() {
        val recentEpisode = createRecentEpisode()
        val episode = createEpisode()
        MarkEpisodeReadTask().executeOnExecutor(
            AsyncTaskExecutors.getSecondaryExecutor(),
            recentEpisode,
            episode
        )
    }

    protected fun setupAdapter(adapterData: EpisodeViewerData) {
        val activity = activity as BaseAssistantActivity
        val context = context!!
        val adapterType = activity.adapterType
        // titleInfo is only set by setData, so this must be called after setData or it throws.
        adapter = LayoutViewAdapter(context, adapterData, adapterType, titleInfo!!)
        pageRecyclerView?.adapter = adapter
    }

    protected fun getAdapter(): LayoutViewAdapter? = adapter

    protected fun getTitleInfo(): WebtoonTitle? = titleInfo

    protected fun getRecyclerView(): PopViewerRecyclerView? = pageRecyclerView

    protected fun getViewerData(): EpisodeViewerData? = viewerData

    /**
     * The fields must be set before bindViewerData, since subclasses may call getViewerData,
     * getTitleInfo or setupAdapter from it.
     */
    fun setData(viewerData: EpisodeViewerData, titleInfo: WebtoonTitle) {
        this.viewerData = viewerData
        this.titleInfo = titleInfo
        bindViewerData(viewerData)
        // statistics is created in onViewCreated; if setData runs before that, this save is
        // skipped and only the background task records the episode.
        statistics?.saveRecentEpisode(buildRecentEpisode(viewerData), true)
        saveRecentEpisode()
    }

    override fun onPause() {
        super.onPause()
        val scrollOffset = pageRecyclerView!!.scrollOffset
        // The scroll offset is divided by the screen ratio and then 1400 is subtracted; e.g. an
        // offset of 3000 in portrait gives 1600.
        val readPosition = (scrollOffset / screenRatio - 1400).toInt()
        viewerData?.let { data ->
            if (shouldReportExit) {
                shouldReportExit = false
                statistics?.updateReadPosition(
                    data.titleNo,
                    1,
                    "WEBTOON",
                    readPosition,
                    data.totalServiceEpisodeCount
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter?.refreshFootHolder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageRecyclerView = getView()?.findViewById(R.id.layer_image_list)
        layoutManager = VerticalViewerLayoutManager(activity)//layout manager
        statistics = RecentEpisodeManager(activity)
        setupRecyclerView(pageRecyclerView, layoutManager)
        initViews(view, savedInstanceState)
    }

    inner class MarkEpisodeReadTask : AsyncTask<Any, Int, RecentEpisode>() {
        /**
         * Params must be passed in order: the RecentEpisode first, then the Episode, matching
         * saveRecentEpisode.
         */
        override fun doInBackground(vararg params: Any): RecentEpisode {
            val recentEpisode = params[0] as RecentEpisode
            val episode = params[1] as Episode
            try {
                val episodeDao = helper.getEpisodeDao()
                episode.isRead = true
                episode.readTime = Date()
                episode.language = recentEpisode.language
                // An episode already stored is not written again, so its saved read time and read
                // state stay as they were.
                if (episodeDao.idExists(episode.episodeId)) {
                    return recentEpisode
                }
                //插入新的观看记录
                val insert = episodeDao.create(episode)
                // create returns the number of rows inserted; the count check below runs only when
                // exactly one row was added.
                if (insert == 1) {
                    // Counts episodes of this title read within the last hour; the later query
                    // runs only when that count is exactly 3.
                    val time = Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1))
                    val count = episodeDao.queryBuilder()
                        .where().eq("titleType", episode.titleType).and()
                        .eq("titleNo", episode.titleNo).and()
                        .eq("read", true).and()
                        .gt(
                            "readTime",
                            DateConverter.format(time)
                        )
                        .countOf()
                    if (count != 3L) {
                        return recentEpisode
                    }
                    episodeDao.queryBuilder().where().eq("titleType", episode.titleType).and()
                        .eq("titleNo", episode.titleNo).and()
                        .eq("read", true).countOf()
                }
            } catch (e: Exception) {
                // Any database failure is logged and swallowed, and the recent episode is still
                // returned.
                Logger.warn(e)
            }
            return recentEpisode
        }

        override fun onPostExecute(recentEpisode: RecentEpisode) {}
    }
}
