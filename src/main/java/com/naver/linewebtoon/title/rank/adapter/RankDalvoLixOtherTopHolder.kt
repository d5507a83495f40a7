package com.naver.linewebtoon.title.rank.adapter

import android.annotation.SuppressLint
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.common.statistics.other.ExposureData
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger
import com.naver.linewebtoon.databinding.HolderRankTikcetOtherTopBinding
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
 * Holder for one ranked title in the month-ticket list; shows its rank, cover, genre and ticket
 * count, and hides its content in teen mode when the title is not marked for youth mode.
 */
class RankDalvoLixOtherTopHolder : BaseRecyclerViewHolder<HolderRankTikcetOtherTopBinding, MemberVoteTop>() {
    private fun clickEvent(id: Int, position: Int) {
        EventLogger.trackEvent(
            "ClickRecommendLocation",
            Pair("page_where","月票榜"),
            Pair("position_number",position),
            Pair("recommended_titleNo",id)
        )
    }
    @SuppressLint("SetTextI18n")
    override fun HolderRankTikcetOtherTopBinding.onBind(position: Int, dataPosition: Int, data: MemberVoteTop) {
        // A title counts as blocked only when its youthModeYn is exactly "N" and teen mode is on;
        // any other value, including null, keeps the layout visible.
        if (data.youthModeYn == "N" && AppPreferences.getInstance().isTeenModel) {
            hideLayout.hide()
        } else {
            hideLayout.show()
        }
        // The adapter position is shown as the rank, so the rank number depends on where this
        // holder sits in the adapter.
        rankSequence.text = position.toString()
        rankImage.loadImage(data.thumbnail)
        rankTitle.setTextSpan(data.titleName)
        rankGenera.text = data.genreNewName
        rankCount.text = DimenUtils.formatCount(data.passCount) + "月票"
        // The click re-checks teen mode instead of reusing the bind-time result, so a mode change
        // after binding still routes to the protection dialog.
        rankRoot.throttleClick {
            if (data.youthModeYn == "N" && AppPreferences.getInstance().isTeenModel) {
                ChildrenProtectedDialog.showDialog(root.context)
            } else {
                EpisodeDetailActivity.start(it.context, data.titleNo,"月票榜", "")
            }
            // The click is logged on both paths, including when the dialog blocks navigation.
            clickEvent(data.titleNo, position)
        }
        // Exposure is reported on every bind, keyed by position, page and title number.
        val builder = ExposureData.StatisticsBuilder()
        builder.setPosition(position)
        builder.setPage("月票榜")
        builder.setTitleNo(data.titleNo)
        val exposureData = builder.build()
        StatisticsLogger.logExposure(rankRoot, exposureData)
    }

    override fun getInflateLayoutId(): Int {
        return R.layout.holder_rank_tikcet_other_top
    }
}
