package com.naver.linewebtoon.viewlayer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.episode.viewer.controller.ImageLoadingBroadcastReceiver
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import com.naver.linewebtoon.episode.viewer.model.LoadingState
import com.naver.linewebtoon.episode.viewer.vertical.ToonImageViewHolder
import com.naver.linewebtoon.episode.viewer.vertical.ViewerItemViewHolder
import com.naver.linewebtoon.title.model.WebtoonTitle
import com.naver.linewebtoon.viewlayer.adapter.holder.ViewerFootHolder
import com.naver.linewebtoon.viewlayer.adapter.holder.ViewerHeadHolder
import com.naver.linewebtoon.viewlayer.adapter.holder.ViewerPreViewHeadHolder
import app.calrodor.ToonImageAdapter

/**
 * 辅助层适配器（阅读附加层）：头部 + 图片列表 + 底部。
 */
class LayoutViewAdapter(
    private val context: Context,
    private val adapterData: EpisodeViewerData?,
    private val adapterType: Int,
    private val mTitleInfo: WebtoonTitle
) : RecyclerView.Adapter<ViewerItemViewHolder<*>>() {

    /**
     * View types: 0 for image rows, 1 for the single head at position 0, 2 for the single foot at
     * the last position.
     */
    private var imageViewType = 0
    private val headType = 1
    private val footType = 2
    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    /**
     * Runs on image-load completion; the guard broadcasts FIRST_COMPLETED only once per adapter,
     * however many images finish later.
     */
    private var imageHandler: ToonImageAdapter? = ToonImageAdapter(context, null, adapterData) {
        if (!firstLoadDone) {
            firstLoadDone = true
            ImageLoadingBroadcastReceiver.sendLoadingState(context, LoadingState.FIRST_COMPLETED)
        }
    }

    /**
     * Declared after imageHandler but only read inside its callback, which runs after
     * construction, so the order is harmless.
     */
    private var firstLoadDone = false

    override fun getItemCount(): Int {
        // Throws if adapterData is null; with no image list the count is 2 (head and foot only),
        // e.g. 5 images give 7 rows.
        val data = adapterData!!
        val imageCount = data.imageInfoList?.size ?: 0
        return imageCount + 2 // 头部 + 图片列表 + 底部
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> headType
            // Checked after position 0, so with zero images position 1 is the foot; head and foot
            // never collide because the count is at least 2.
            position == itemCount - 1 -> footType
            else -> imageViewType
        }
    }

    /**
     * Set only when the foot holder is created; refreshFootHolder and markFootPending check
     * isInitialized so calls made before that are ignored.
     */
    lateinit var mViewerFootHolder: ViewerFootHolder
    var clickListener: View.OnClickListener? = null

    fun refreshFootHolder() {
        if (::mViewerFootHolder.isInitialized) mViewerFootHolder.refresh()
    }

    override fun onBindViewHolder(holder: ViewerItemViewHolder<*>, position: Int) {
        when (holder.itemViewType) {
            // Shift by one because position 0 is the head, so adapter position 1 maps to image
            // index 0.
            imageViewType -> if (holder is ToonImageViewHolder) imageHandler?.bindPosition(holder, position - 1)
            headType -> {
                if (holder is ViewerHeadHolder) holder.bindData(adapterData)
                if (holder is ViewerPreViewHeadHolder) holder.bind(adapterData)
            }
            footType -> holder.onBind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewerItemViewHolder<*> {
        val holder = when (viewType) {
            imageViewType -> imageHandler!!.createViewHolder(parent).also { it.setClickListener(clickListener) }
            // adapterType 0 selects the latest-recommend head; any other value selects the preview
            // head.
            headType -> when (adapterType) {
                0 -> createHeadHolder(R.layout.viewer_assistant_head, parent)
                else -> createPreviewHeadHolder(R.layout.viewer_assistant_preview_head, parent)
            }.also { it.setClickListener(clickListener) }
            footType -> createFootHolder(R.layout.viewer_assistant_bottom, parent).also {
                // Keeps a handle on the foot so follow state can be refreshed from outside; a
                // recreated foot replaces the earlier one.
                mViewerFootHolder = it as ViewerFootHolder
            }
            // 其他类型按图片创建 holder，点击事件使用 clickListener
            else -> imageHandler!!.createViewHolder(parent).also { it.setClickListener(clickListener) }
        }
        return holder
    }

    private fun createFootHolder(layoutId: Int, parent: ViewGroup): ViewerItemViewHolder<*> {
        val view = inflater!!.inflate(layoutId, parent, false)
        return ViewerFootHolder(view, adapterData!!, adapterType, mTitleInfo)
    }

    private fun createHeadHolder(layoutId: Int, parent: ViewGroup): ViewerItemViewHolder<*> {
        val view = inflater!!.inflate(layoutId, parent, false)
        return ViewerHeadHolder(view)
    }

    private fun createPreviewHeadHolder(layoutId: Int, parent: ViewGroup): ViewerItemViewHolder<*> {
        val view = inflater!!.inflate(layoutId, parent, false)
        return ViewerPreViewHeadHolder(view)
    }

    /**
     * Must be called before the next status reply; the pending flag is consumed by
     * onStatusChanged.
     */
    fun markFootPending() {
        if (::mViewerFootHolder.isInitialized) mViewerFootHolder.setFollowPending(true)
    }

}
