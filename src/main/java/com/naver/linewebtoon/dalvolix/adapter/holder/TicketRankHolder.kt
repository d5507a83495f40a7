package com.naver.linewebtoon.dalvolix.adapter.holder

import app.session.AppPreferences
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.common.statistics.other.ExposureData
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger
import com.naver.linewebtoon.databinding.HolderMyDalvoLixRankBinding
import com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding
import com.naver.linewebtoon.dalvolix.repository.bean.MemberVoteTop
import com.naver.linewebtoon.mvvmbase.extension.formatNumber
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.loadImage
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import com.naver.linewebtoon.mvvmbase.extension.internal.logEvent
import com.naver.linewebtoon.mvvmbase.extension.internal.setSpannableText
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog

/**
 * Fills a fixed layout of six rank items from the weekly top list; index i of data goes to the
 * i-th item binding.
 */
class TicketRankHolder : BaseRecyclerViewHolder<HolderMyDalvoLixRankBinding, MutableList<MemberVoteTop>>() {
    /**
     * Badge index is the zero-based rank position, so only positions 0 to 5 have a badge.
     */
    private val badges = intArrayOf(
        R.drawable.home_rank_badge_1,
        R.drawable.home_rank_badge_2,
        R.drawable.home_rank_badge_3,
        R.drawable.home_rank_badge_4,
        R.drawable.home_rank_badge_5,
        R.drawable.home_rank_badge_6
    )

    private fun clickEvent(titleNo: Int, position: Int) {
        "ClickRecommendLocation".logEvent(
            "page_where" to "我的月票页",
            "recommend_way" to "月票周榜TOP6",
            "position_number" to position + 1,
            "recommended_titleNo" to titleNo,
        )
    }

    private fun ItemMyDalvoLixRankBinding.itemDataInflate(
        memberVoteTop: MemberVoteTop,
        position: Int
    ) {
        ticketRankItemRoot.show()
        ticketRankItemRoot.throttleClick {
            // Non-youth titles open the children-protection dialog instead of the detail page
            // while teen mode is on; the same check drives the cover overlay below.
            if (memberVoteTop.youthModeYn == "N" && AppPreferences.getInstance().isTeenModel) {
                ChildrenProtectedDialog.showDialog(ticketRankItemRoot.context)
            } else {
                EpisodeDetailActivity.start(it.context, memberVoteTop.titleNo, "我的月票页", "月票周榜TOP6")
            }
            // The click is logged on both branches, including when the dialog blocks navigation.
            clickEvent(memberVoteTop.titleNo, position)
        }

        if (memberVoteTop.youthModeYn == "N" && AppPreferences.getInstance().isTeenModel) {
            // 青少年模式下遮挡非青少年作品
            ticketRankHideLayout.show()
        } else {
            ticketRankHideLayout.hide()
        }

        ticketRankItemImage.loadImage(memberVoteTop.thumbnail)

        // position must be below six here; the zip in onBind keeps it within the item bindings.
        ticketRankItemIcon.setImageResource(badges[position])
        ticketRankItemName.setSpannableText(memberVoteTop.titleName)
        ticketRankItemNumber.setSpannableText(memberVoteTop.passCount.formatNumber() + "月票")

        // Exposure position is one-based, matching position_number in the click event.
        val builder = ExposureData.StatisticsBuilder()
        builder.page("我的月票页")
        builder.recommendWay("月票周榜TOP6")
        builder.position(position + 1)
        builder.titleNo(memberVoteTop.titleNo)
        val exposureData = builder.build()
        StatisticsLogger.logExposure(ticketRankItemRoot, exposureData)
    }

    override fun HolderMyDalvoLixRankBinding.onBind(position: Int, count: Int, data: MutableList<MemberVoteTop>) {

        val bindings = listOf(
            itemFirst,
            itemSecond,
            itemThird,
            itemForth,
            itemFifth,
            itemSixth,
        )
        // zip stops at the shorter list, so more than six entries are ignored and missing entries
        // leave their item bindings untouched.
        data.zip(bindings).forEachIndexed { index, item ->
            item.second.itemDataInflate(item.first, index)
        }
    }

    override fun getInflateLayoutId() = R.layout.holder_my_month_ticket_rank
}
