package com.naver.linewebtoon.title.rank.adapter

import android.annotation.SuppressLint
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.common.statistics.other.ExposureData
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger
import com.naver.linewebtoon.databinding.HolderRankTikcetTop1Binding
import com.naver.linewebtoon.dalvolix.repository.bean.MemberVoteTop
import com.naver.linewebtoon.mvvmbase.extension.DimenUtils
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.loadImage
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.internal.setTextSpan
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog
import app.session.AppPreferences

/**
 * Holder for the first-ranked title; like the other rank rows but adds the synopsis and takes
 * clicks on the whole root view.
 */
class RankDalvoLixTop1Holder : BaseRecyclerViewHolder<HolderRankTikcetTop1Binding, MemberVoteTop>() {
    private fun clickEvent(id: Int, position: Int) {
        EventLogger.trackEvent(
            "ClickRecommendLocation",
            Pair("page_where","月票榜"),
            Pair("position_number",position),
            Pair("recommended_titleNo",id)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun HolderRankTikcetTop1Binding.onBind(position: Int, dataPosition: Int, data: MemberVoteTop) {
        // Blocked only when youthModeYn is exactly "N" and teen mode is on; other values keep the
        // content shown.
        if (data.youthModeYn == "N" && AppPreferences.getInstance().isTeenModel) {
            hideLayout.hide()
        } else {
            hideLayout.show()
        }
        rankTicketImage.loadImage(data.thumbnail)
        rankTicketName.setTextSpan(data.titleName)
        rankTicketGenera.text = data.genreNewName
        rankTicketCount.text = DimenUtils.formatCount(data.passCount) + "月票"
        rankTicketDesc.text = data.synopsis
        // Teen mode is checked again at click time, so navigation follows the current mode rather
        // than the one at bind.
        root.throttleClick {
            if (data.youthModeYn == "N" && AppPreferences.getInstance().isTeenModel) {
                ChildrenProtectedDialog.showDialog(root.context)
            } else {
                EpisodeDetailActivity.start(it.context, data.titleNo,"月票榜", "")
            }
            // Logged after either the dialog or navigation, so blocked taps are counted too.
            clickEvent(data.titleNo, position)
        }
        // Exposure is logged against the root view on each bind with this holder's position.
        val builder = ExposureData.StatisticsBuilder()
        builder.setPosition(position)
        builder.setPage("月票榜")
        builder.setTitleNo(data.titleNo)
        val exposureData = builder.build()
        StatisticsLogger.logExposure(root, exposureData)
    }

    override fun getInflateLayoutId(): Int {
        return R.layout.holder_rank_tikcet_top1
    }
}
