package com.naver.linewebtoon.vip.adapter.holder

import android.app.Activity
import androidx.core.view.isVisible
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.common.statistics.other.ExposureData
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger
import com.naver.linewebtoon.databinding.VipFragment1x1ItemBinding
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.repository.api.bean.ActivityModuleBean
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.forward.BannerForwards

class VipFragment1x1Holder : BaseRecyclerViewHolder<VipFragment1x1ItemBinding, ActivityModuleBean>() {
    override fun getInflateLayoutId(): Int {
        return R.layout.vip_fragment_1x1_item
    }

    /**
     * Binds one activity module card. Only the first entry of titleList is read; a null or empty
     * list gives title number 0, jump 0 and empty viewer and title text.
     */
    override fun VipFragment1x1ItemBinding.onBind(position: Int, type: Int, data: ActivityModuleBean) {
        itemData = data

        val bean = data.titleList?.firstOrNull()

        vipFragment1x1Image.throttleClick {
            // Hilt wraps fragment contexts; unwrap to reach the hosting Activity
            val context = it.context
            // The cast to Activity throws if the view is not hosted in an Activity. That exception
            // is not caught, because it happens before the try block.
            val activity = if (context is ViewComponentManager.FragmentContextWrapper) {
                context.baseContext as Activity
            } else {
                context as Activity
            }
            // A failure opening the target or logging is printed and swallowed, so the tap does
            // nothing instead of crashing.
            try {
                BannerForwards.forVip(
                    VipItem(
                        data.jumpType,
                        data.linkUrl,
                        bean?.titleNo ?: 0,
                        bean?.jump ?: 0,
                        bean?.viewer ?: ""
                    ),
                    activity
                ).dispatch()
                EventLogger.logEvent(
                    "ClickRecommendLocation",
                    "title_type" to "漫画",
                    "page_where" to mDataMessage.arg1,
                    "recommend_way" to "活动作品推荐_${data.moduleTitle}",
                    "position_number" to position + 1,
                    "recommend_title_title" to (bean?.title ?: ""),
                    "recommended_titleNo" to (bean?.titleNo ?: 0)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val labelText = bean?.label ?: ""
        // Labels carry a literal backslash-n sequence, which is turned into a real line break
        // here.
        vipFragment1x1Label.text = labelText.replace("\\n", "\n")
        vipFragment1x1Label.isVisible = labelText.isNotEmpty()

        // The exposure record uses the same one-based position, page and recommend-way text as the
        // click event, so the two can be matched.
        val exposure = ExposureData.StatisticsBuilder().run {
            position(position + 1)
            pageWhere(mDataMessage.arg1)
            recommendWay("活动作品推荐_${data.moduleTitle}")
            item(data)
            build()
        }
        StatisticsLogger.logExposure(vipFragment1x1Image, exposure)
    }
}
