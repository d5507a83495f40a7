package com.naver.linewebtoon.viewlayer.adapter.holder

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.episode.EpisodeHelper
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import com.naver.linewebtoon.episode.viewer.vertical.ViewerItemViewHolder
import com.naver.linewebtoon.title.model.WebtoonTitle
import com.naver.linewebtoon.viewlayer.BaseAssistantActivity
import app.home.exposure.Analytics
import app.home.exposure.WebtoonStatReporter
import app.favorite2.FavoriteController
import app.session.ReadProgressTracker
import app.calrodor.ViewHolderBinder

/**
 * 阅读附加层底部 holder（关注 / 下一话）。
 */
class ViewerFootHolder(
    itemView: View,
    private var viewerData: EpisodeViewerData,
    private val adapterType: Int,
    private val mTitleInfo: WebtoonTitle
) : ViewerItemViewHolder<ViewHolderBinder<out RecyclerView.ViewHolder?>>(itemView),
    View.OnClickListener,
    FavoriteController.FavoriteListener {

    private var followLayout: LinearLayout? = null
    private var nextButton: TextView? = null
    private var subscriptionIcon: ImageView? = null
    private var followText: TextView? = null

    private var followPresenter: FavoriteController? = null

    private var followed = false
    private var followClicked = false
    private var followPending = false

    /**
     * Defaults describe the latest-episode recommend popup; init swaps them for the preview popup
     * when adapterType is 1.
     */
    private var forwardPage: String? = ForwardType.LASTED_RECOMMEND_POPWINDOW.forwardPage
    private var likeEventKey = "latest-episode-recommend-popup_like-btn"
    private var nextEventKey = "latest-episode-recommend-popup_next-episode-btn"
    private var nextEventLabel = "点击最新话推荐页面按钮"

    init {
        if (adapterType == 1) {
            forwardPage = ForwardType.CLICK_PREVIEW_POPWINDOW.forwardPage
            likeEventKey = "click-preview-popup_like-btn"
            nextEventKey = "click-preview-popup_next-episode-btn"
            nextEventLabel = "点击弹出预览页面按钮"
        }

        followLayout = itemView.findViewById<LinearLayout?>(R.id.view_layer_foot_follow)
        nextButton = itemView.findViewById<TextView?>(R.id.view_layer_foot_next)
        subscriptionIcon = itemView.findViewById<ImageView?>(R.id.foot_subscription)
        followText = itemView.findViewById<TextView?>(R.id.foot_text)

        followLayout?.setOnClickListener(this)
        nextButton?.setOnClickListener(this)

        val context = itemView.context
        // Status is requested right away; the reply arrives through onStatusChanged, which also
        // acts on a pending follow.
        followPresenter = FavoriteController(context, this.viewerData.titleNo)
        followPresenter!!.setListener(this)
        followPresenter!!.requestStatus()
    }

    private fun updateFollowState(isFollowed: Boolean) {
        followLayout?.setSelected(isFollowed)
        subscriptionIcon?.setSelected(isFollowed)
        // Selected state on both layout and icon drives the followed styling; the text switches
        // between the followed and unfollowed labels.
        if (isFollowed) followText?.setText("已关注") else followText?.setText("关注")
    }

    /**
     * Notifies a follow change only when the change came from a tap here, then clears the flag so
     * later changes do not re-notify.
     */
    private fun onLoginReturned() {
        if (followClicked) EpisodeHelper.notifyFollowChanged(itemView.context, null)
        followClicked = false
    }

    /**
     * Only ever follows; an already-favorited title is left as is, so a pending request never
     * unfollows.
     */
    private fun toggleFollowRequest() {
        if (!followPresenter!!.isFavorited()) {
            followPresenter!!.toggleFavorite()
        }
    }

    override fun onFavoriteChanged(favorited: Boolean) {
        // followed is updated only here, not in onStatusChanged, so the click reporting below
        // depends on the last toggle result.
        followed = favorited
        updateFollowState(followed)
        // Only a follow is recorded in ReadProgressTracker; preferences are reloaded first so the
        // added entry lands on current data.
        if (followed) {
            ReadProgressTracker.getInstance().loadPrefs()
            ReadProgressTracker.getInstance().addFavoriteEpisode(this.viewerData.titleNo)
            onLoginReturned()
        }
    }

    override fun onStatusChanged(favorited: Boolean) {
        updateFollowState(favorited)
        // A pending follow fires once, after the first status reply, and only if the title is not
        // yet followed.
        if (followPending) {
            followPending = false
            if (!favorited) toggleFollowRequest()
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.getId()) {
            R.id.view_layer_foot_follow -> {
                followClicked = true
                val context = itemView.context
                if (context is BaseAssistantActivity) {
                    if (followed) {
                        WebtoonStatReporter.reportLikeOrCancelEpisodeSimple(viewerData, forwardPage, false, mTitleInfo)
                    } else {
                        // Trace values stay empty if the launching intent is unavailable; reading
                        // failures are swallowed so the toggle still happens.
                        var traceId: String? = ""
                        var traceInfo: String? = ""
                        try {
                            val intent: Intent = context.getIntent()
                            traceId = intent.getStringExtra("trace_id")
                            traceInfo = intent.getStringExtra("trace_info")
                        } catch (e: Exception) {
                        }
                        WebtoonStatReporter.reportLikeOrCancelEpisode(viewerData, forwardPage, true, mTitleInfo, traceId, traceInfo)
                    }
                }
                Analytics.logScreen(likeEventKey)
                // Runs for every tap, whatever the context type; reporting above happens only
                // inside a BaseAssistantActivity.
                followPresenter!!.toggleFavorite()
            }
            R.id.view_layer_foot_next -> {
                Analytics.logScreen(nextEventKey)
                val context = itemView.context
                var traceId: String? = ""
                var traceInfo: String? = ""
                if (context is BaseAssistantActivity) {
                    try {
                        val intent: Intent = context.getIntent()
                        traceId = intent.getStringExtra("trace_id")
                        traceInfo = intent.getStringExtra("trace_info")
                    } catch (e: Exception) {
                    }
                }
                // Opens the next episode, then finishes this screen so returning does not land on
                // the popup again.
                WebtoonViewerActivity.startViewer(
                    itemView.context,
                    viewerData.titleNo,
                    viewerData.nextEpisodeNo,
                    false,
                    ForwardType.VIEWER_PREVIEW,
                    traceId,
                    traceInfo
                )
                WebtoonStatReporter.reportTitleReadChangeEpisode(viewerData, nextEventLabel, true, "下一话")
                if (view.getContext() is Activity) {
                    (view.getContext() as Activity).finish()
                }
            }
        }
    }

    fun refresh() {
        // Re-queries status; the result updates the UI through onStatusChanged.
        if (followPresenter != null) followPresenter!!.requestStatus()
    }

    fun setFollowPending(pending: Boolean) {
        followPending = pending
    }

}
