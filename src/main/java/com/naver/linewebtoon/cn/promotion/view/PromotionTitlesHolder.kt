package com.naver.linewebtoon.cn.promotion.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.cn.promotion.model.PromotionTemplateData
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.common.statistics.other.ExposureData
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger
import com.naver.linewebtoon.common.util.ImageUrlUtils
import com.naver.linewebtoon.databinding.PromotionTitlesHolderBinding
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity
import com.naver.linewebtoon.mvvmbase.extension.DimenUtils
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.setSize
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import dagger.hilt.android.internal.managers.ViewComponentManager
import display.DensityUtils
import org.json.JSONObject
import analytics.AnalyticsTracker

class PromotionTitlesHolder(private val binding: PromotionTitlesHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolves to an activity only when the view context is a Hilt fragment context wrapper around
     * a FragmentActivity; any other context gives null, so setResult and finish calls later are
     * skipped.
     */
    val activity: FragmentActivity?
        get() {
            return if (binding.root.context is ViewComponentManager.FragmentContextWrapper
                && (binding.root.context as ViewComponentManager.FragmentContextWrapper).baseContext is FragmentActivity) {
                (binding.root.context as ViewComponentManager.FragmentContextWrapper).baseContext as FragmentActivity
            } else null
        }


    /**
     * Layout 0 builds full-width single items in singleContainer; layout 1 builds rows in
     * titleContainer; any other value leaves both containers as they were.
     */
    fun bind(data: PromotionTemplateData) {
        binding.also { viewBinding->
            val exposeBuilder = ExposureData.StatisticsBuilder()
            // One builder carries position and data, and every item view gets its own built
            // exposure record from it.
            exposeBuilder.setPosition(adapterPosition).setData(data)
            if (data.titleListLayout == 0) {
                //单列
                viewBinding.singleContainer.removeAllViews()

                for (title in data.titleList) {
                    val itemView = LayoutInflater.from(viewBinding.titleContainer.context)
                        .inflate(R.layout.promotion_single_title_item, null, false)

                    StatisticsLogger.attach(itemView, exposeBuilder.build())
                    StatisticsLogger.track(itemView)

                    val thumbnail = itemView.findViewById<ImageView>(R.id.singleThumbnail)!!
                    val background = itemView.findViewById<View>(R.id.backgroundLayout)!!
                    // Width is screen width minus 36dp of side spacing; the 4px trimmed from each
                    // side is a margin around the image.
                    val wth = DensityUtils.getScreenWidth(thumbnail.context) - DimenUtils.dp(36)
                    // thumbnail keeps a 325:183 ratio
                    thumbnail.setSize(wth - 4, (wth * 183f / 325).toInt() - 4)

                    try {
                        // A missing or malformed color string throws here; the exception is
                        // swallowed so binding continues without a background color.
                        background.setBackgroundColor(Color.parseColor(data.titleItemBgColor))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Glide.with(thumbnail)
                        .load(ImageUrlUtils.getUrl(title.thumbnail))
                        .placeholder(R.color.viewer_eposide_btn)
                        .transform(CenterCrop())
                        .into(thumbnail)

                    thumbnail.throttleClick {
                        // The single layout always logs position 0, which is sent as
                        // click_position 1.
                        logTitleClick(this@PromotionTitlesHolder, data, 0)
                        // titleNo must be non-null; a null value throws when the thumbnail is
                        // tapped.
                        forwardTo(
                            this@PromotionTitlesHolder,
                            data.titleRedirect,
                            it.context,
                            title.titleNo!!,
                            data.isFloat,
                            data.from
                        )
                    }
                    viewBinding.singleContainer.addView(itemView)
                }
                viewBinding.singleContainer.show()
                // Posted so singleContainer has been measured before its height sizes the
                // background image.
                viewBinding.singleContainer.post {
                    loadSingleBackground(binding, data)
                }
                // Hidden so a recycled holder that last showed layout 1 does not show both lists.
                viewBinding.titleContainer.hide()
            } else if (data.titleListLayout == 1) {
                //多列
                viewBinding.titleContainer.removeAllViews()
                viewBinding.titleContainer.show()
                viewBinding.singleContainer.hide()
                for ((index,title) in data.titleList.withIndex()) {
                    val itemView = LayoutInflater.from(viewBinding.titleContainer.context)
                        .inflate(
                            R.layout.promotion_title_item,
                            viewBinding.titleContainer,
                            false
                        )
                    StatisticsLogger.attach(itemView, exposeBuilder.build())
                    StatisticsLogger.track(itemView)
                    // The last row gets 21dp bottom padding instead of 15dp, adding extra space
                    // below the list.
                    if (index == data.titleList.size - 1) {
                        itemView.setPadding(0, 0, 0, DimenUtils.dp(21))
                    } else {
                        itemView.setPadding(0, 0, 0, DimenUtils.dp(15))
                    }
                    val thumbnail = itemView.findViewById<ImageView>(R.id.thumbnail)!!
                    try {
                        // Empty color strings are skipped here, unlike the single layout which
                        // always tries to parse.
                        if (!TextUtils.isEmpty(data.titleItemBgColor)) {
                            thumbnail.setBackgroundColor(Color.parseColor(data.titleItemBgColor))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Glide.with(thumbnail)
                        .load(ImageUrlUtils.getUrl(title.thumbnail))
                        .placeholder(R.color.viewer_eposide_btn)
                        .transform(CenterCrop())
                        .into(thumbnail)
                    viewBinding.titleContainer.addView(itemView)
                    itemView.throttleClick {
                        logTitleClick(this@PromotionTitlesHolder, data, index)
                        forwardTo(
                            this@PromotionTitlesHolder,
                            data.titleRedirect,
                            it.context,
                            title.titleNo!!,
                            data.isFloat,
                            data.from
                        )
                    }

                }
                // Posted so the root height includes all added rows when sizing the background.
                viewBinding.root.post {
                    loadRootBackground(binding, data)
                }
            }
        }
    }


    private fun forwardToTitle(redirect: Int, context: Context, titleNo: Int, isFloat: Boolean,from:Int) {
        // from 0 maps to the main popup, 3 to the viewer popup, and any other value to the plain
        // template type.
        val from = when (from) {
            0 -> ForwardType.PROMOTION_TEMPLATE_MAIN_POPUP
            3 -> ForwardType.PROMOTION_TEMPLATE_VIEWER_POPUP
            else -> ForwardType.PROMOTION_TEMPLATE
        }
        AnalyticsTracker.instance.logPage("${from.forwardPage}_活动作品")
        // redirect 0 opens the episode list and sets result 1001 on the host; 1 opens the viewer
        // at episode 0; other values open nothing but still log and may finish.
        if (redirect == 0) {
            EpisodeDetailActivity.start(context, titleNo, from)
            activity?.setResult(1001)
        } else if (redirect == 1) {
            WebtoonViewerActivity.start(context, titleNo, 0, false, from)
        }

        // Floating hosts close after forwarding, so the new screen replaces the popup.
        if (isFloat) {
            activity?.finish()
        }

    }

    private fun sendTitleClickLog(data: PromotionTemplateData, position: Int) {
        try {
            val jsonParameter = JSONObject()
            jsonParameter.put("activity_id", data.id.toString())
            jsonParameter.put("activity_name", data.activityName)
            // Position is sent 1-based, so index 0 logs "1".
            jsonParameter.put("click_position", (position + 1).toString())
            AnalyticsTracker.instance.logEvent(
                "ClickActivitypagetitlelist",
                jsonParameter
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Any failure while sizing or loading the background is swallowed so the list still shows.
         */
        private fun loadSingleBackground(
            binding: PromotionTitlesHolderBinding,
            data: PromotionTemplateData
        ) {
            try {
                binding.titlesBg.setSize(
                    DensityUtils.getScreenWidth(binding.titlesBg.context),
                    binding.singleContainer.measuredHeight
                )
                Glide.with(binding.titlesBg)
                    .load(ImageUrlUtils.getUrl(data.background))
                    .into(binding.titlesBg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun loadRootBackground(
            binding: PromotionTitlesHolderBinding,
            data: PromotionTemplateData
        ) {
            try {
                binding.titlesBg.setSize(
                    DensityUtils.getScreenWidth(binding.titlesBg.context),
                    binding.root.measuredHeight
                )
                Glide.with(binding.titlesBg)
                    .load(ImageUrlUtils.getUrl(data.background))
                    .into(binding.titlesBg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Static entry points reach the holder's private methods from click lambdas.
         */
        fun forwardTo(
            holder: PromotionTitlesHolder,
            redirect: Int,
            context: Context,
            titleNo: Int,
            isFloat: Boolean,
            from: Int
        ) {
            holder.forwardToTitle(redirect, context, titleNo, isFloat,from)
        }

        fun logTitleClick(holder: PromotionTitlesHolder, data: PromotionTemplateData, position: Int) {
            holder.sendTitleClickLog(data, position)
        }
    }
}
