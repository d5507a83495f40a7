package com.naver.linewebtoon.viewlayer.adapter.holder

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.common.util.CountFormatter
import com.naver.linewebtoon.common.util.ListUtils
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import com.naver.linewebtoon.episode.viewer.vertical.ViewerItemViewHolder
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.title.model.WebtoonTitle
import com.naver.linewebtoon.viewlayer.BaseAssistantActivity
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity
import com.naver.linewebtoon.viewlayer.widget.SuitableTextView
import app.home.exposure.Analytics
import imageload.ImageLoadTarget
import app.session.AppPreferences
import app.calrodor.ViewHolderBinder
import transform.RoundedCornersTransform

/**
 * 阅读附加层头部 holder（最新推荐模式）。
 */
class ViewerHeadHolder(itemView: View) : ViewerItemViewHolder<ViewHolderBinder<out RecyclerView.ViewHolder?>>(itemView),
    View.OnClickListener {
    private var episodeData: EpisodeViewerData? = null
    private var closeButton: ImageView? = null
    private var overText: TextView? = null
    private var recommendText: SuitableTextView? = null
    var backgroundImage: ImageView? = null
        private set
    private var titleText: TextView? = null
    private var mainPraiseText: TextView? = null
    private var subCategoryText: TextView? = null
    private var updateText: TextView? = null
    private var likeitText: TextView? = null
    private var descText: TextView? = null
    private var episodeTitleText: TextView? = null
    private var allReadText: TextView? = null
    var coverView: View? = null
        private set

    init {
        closeButton = itemView.findViewById<ImageView?>(R.id.head_close)
        overText = itemView.findViewById<TextView?>(R.id.head_text_over)
        recommendText = itemView.findViewById<SuitableTextView?>(R.id.head_recommend)
        backgroundImage = itemView.findViewById<ImageView?>(R.id.head_bg)
        titleText = itemView.findViewById<TextView?>(R.id.head_title)
        mainPraiseText = itemView.findViewById<TextView?>(R.id.head_main_praise)
        subCategoryText = itemView.findViewById<TextView?>(R.id.head_sub_category)
        updateText = itemView.findViewById<TextView?>(R.id.head_update)
        likeitText = itemView.findViewById<TextView?>(R.id.head_praise)
        descText = itemView.findViewById<TextView?>(R.id.head_desc)
        episodeTitleText = itemView.findViewById<TextView?>(R.id.head_episode_title)
        coverView = itemView.findViewById<View?>(R.id.head_cover)
        allReadText = itemView.findViewById<TextView?>(R.id.head_all_read)

        closeButton!!.setOnClickListener(this)
        allReadText!!.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    fun bindData(data: EpisodeViewerData?) {
        // A null binding leaves the previous content and episodeData in place.
        if (data == null) return
        this.episodeData = data

        titleText?.setText(data.titleName)
        mainPraiseText?.setText(data.genreNew?.gnName)

        // The sub-genre chip is shown only when the first sub-genre differs from the main genre
        // name, avoiding the same label twice.
        if (!ListUtils.isEmpty(data.subGenreNew) && data.genreNew?.gnName != data.subGenreNew[0]?.gsnName) {
            subCategoryText?.setText(data.subGenreNew[0]?.gsnName)
            subCategoryText?.show()
        } else {
            subCategoryText?.hide()
        }

        updateText?.setText("已更新至" + data.latestEpisodeNo + "话")
        likeitText?.setText(CountFormatter.format(data.likeitCount))
        descText?.setText(data.shortSynopsis)
        episodeTitleText?.setText(data.episodeTitle)

        val context = itemView.context
        // Recommend text and cover image load only under ViewerAssistantActivity, which supplies
        // the title name and Glide manager.
        if (context is ViewerAssistantActivity) {
            recommendText?.setRecommendText("《${context.getTitleName()}》的粉丝还在看这个漫画!")

            val manager = context.getGlideManager()
            if (manager != null) {
                val builder = manager.asBitmap()
                if (builder != null) {
                    // The server-side processing crops the cover from the top to 577 pixels high
                    // and converts it to PNG.
                    val requestBuilder = builder.load(
                        AppPreferences.getInstance().imageServer + data.titleImage + "?x-oss-process=image/crop,x_0,y_0,h_577/format,png"
                    )
                    if (requestBuilder != null) {
                        val bitmapBuilder = requestBuilder.transform(RoundedCornersTransform(context, 11)) as RequestBuilder<Bitmap?>?
                        if (bitmapBuilder != null) {
                            val target = object : ImageLoadTarget<Bitmap>(backgroundImage) {
                                override fun onResourceLoaded(bitmap: Bitmap?) {
                                    backgroundImage?.setImageBitmap(bitmap)
                                    // The cover overlay appears only once the bitmap has arrived,
                                    // so it never shows over an empty background.
                                    coverView?.setVisibility(View.VISIBLE)
                                }
                            }
                            bitmapBuilder.into(target)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        val id = view?.getId()
        when (id) {
            R.id.head_close -> {
                Analytics.logScreen("latest-episode-recommend-popup_close-btn")
                val context = itemView.context
                (context as ViewerAssistantActivity).dismissRecommend()
            }

            R.id.head_all_read -> {
                val context = itemView.context
                if (context is BaseAssistantActivity) {
                    // episodeData is set only by bindData, so tapping before a non-null bind
                    // throws here.
                    EpisodeDetailActivity.Companion.start(context, episodeData!!.titleNo, ForwardType.LASTED_RECOMMEND_POPWINDOW)
                    context.finish()
                    Analytics.logScreen("latest-episode-recommend-popup_complete-btn")
                }
            }
        }
    }
}
