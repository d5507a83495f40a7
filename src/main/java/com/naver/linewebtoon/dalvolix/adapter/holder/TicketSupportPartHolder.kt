package com.naver.linewebtoon.dalvolix.adapter.holder

import android.annotation.SuppressLint
import app.session.AppPreferences
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.common.statistics.other.ExposureData
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger
import com.naver.linewebtoon.databinding.HolderMyDalvoLixSupportBinding
import com.naver.linewebtoon.databinding.ItemMyDalvoLixSupportBinding
import com.naver.linewebtoon.main.MainActivity
import com.naver.linewebtoon.main.TabMenu
import com.naver.linewebtoon.my.MyTab
import com.naver.linewebtoon.dalvolix.TicketSupportActivity
import com.naver.linewebtoon.dalvolix.repository.bean.MemberVoteTop
import com.naver.linewebtoon.mvvmbase.extension.startActivity
import com.naver.linewebtoon.mvvmbase.extension.formatCount
import com.naver.linewebtoon.mvvmbase.extension.loadThumbnail
import com.naver.linewebtoon.mvvmbase.extension.gone
import com.naver.linewebtoon.mvvmbase.extension.visible
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.internal.setTextSafely
import com.naver.linewebtoon.mvvmbase.extension.setDebouncedClick
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.title.rank.RankTitleActivity
import com.naver.linewebtoon.title.rank.RankType
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog

/**
 *  @desc   : 我支持的漫画
 */
class TicketSupportPartHolder :
    BaseRecyclerViewHolder<HolderMyDalvoLixSupportBinding, List<MemberVoteTop>>() {
    /**
     * Binds the "supported titles" block; an empty list shows the empty image that leads to the My
     * tab's Recents sub-tab, otherwise up to three title rows.
     */
    override fun HolderMyDalvoLixSupportBinding.onBind(
        position: Int, dataPosition: Int, data: List<MemberVoteTop>,
    ) {
        // The view-all entry and its icon are hidden when empty, so the only action left is the
        // empty image.
        if (data.isEmpty()) {
            ticketCheckAll.gone()
            ticketCheckAllIcon.gone()
            ticketRankEmptyImage.visible()
            ticketRankEmptyImage.setDebouncedClick {
                it.context.startActivity(MainActivity::class.java) { intent ->
                    intent.putExtra("tabMenu", TabMenu.my.name)
                    intent.putExtra("subTabMenu", MyTab.Recents.name)
                }
            }
        } else {
            ticketRankEmptyImage.gone()
            ticketCheckAll.visible()
            ticketCheckAllIcon.visible()
            //数据处理
            dataHandle(this, data)
        }
    }

    /**
     * Only reached with a non-empty list, so the isNullOrEmpty check below always shows the bottom
     * blank view.
     */
    private fun dataHandle(
        binding: HolderMyDalvoLixSupportBinding,
        list: List<MemberVoteTop>
    ) {
        binding.ticketCheckAll.setDebouncedClick {
            it.context.startActivity(TicketSupportActivity::class.java)
        }

        if (!list.isNullOrEmpty()) {
            binding.bottomBlankView.visible()
        } else {
            binding.bottomBlankView.gone()
        }

        // Only sizes 1 to 3 set row visibility; any other size leaves the rows as a previous bind
        // left them.
        if (list.size == 1) {
            binding.itemFirst.root.visible()
            binding.itemSecond.root.gone()
            binding.itemThird.root.gone()
        }
        if (list.size == 2) {
            binding.itemFirst.root.visible()
            binding.itemSecond.root.visible()
            binding.itemThird.root.gone()
        }
        if (list.size == 3) {
            binding.itemFirst.root.visible()
            binding.itemSecond.root.visible()
            binding.itemThird.root.visible()
        }
        // zip stops at the shorter side, so at most three entries are bound and extra entries are
        // ignored; each row root is hidden first and shown again in inflateItemData.
        list.zip(
            listOf(
                binding.itemFirst,
                binding.itemSecond,
                binding.itemThird
            )
        ).forEachIndexed { position, pair ->
            pair.second.ticketSupportRoot.gone()
            inflateItemData(pair.second, pair.first, position)
        }
    }

    @SuppressLint("SetTextI18n")
     private fun inflateItemData(
        binding: ItemMyDalvoLixSupportBinding,
        top: MemberVoteTop,
        index: Int
    ) {
        binding.ticketSupportRoot.visible()
        binding.ticketSupportRoot.setDebouncedClick {
            // Same condition as the overlay below: a title with youthModeYn "N" in teen mode shows
            // the protection dialog instead of opening the episode, but the click is still logged.
            if (top.youthModeYn == "N" && AppPreferences.getInstance().isTeenModel) {
                ChildrenProtectedDialog.showDialog(binding.ticketSupportRoot.context)
            } else {
                EpisodeDetailActivity.start(it.context, top.titleNo, "我的月票页", "我支持的漫画")
            }
            clickEvent(top.titleNo, index)
        }

        if (top.youthModeYn == "N" && AppPreferences.getInstance().isTeenModel) {
            binding.ticketSupportHideLayout.visible()
        } else {
            binding.ticketSupportHideLayout.gone()
        }

        binding.ticketSupportItemImage.loadThumbnail(top.thumbnail)
        binding.ticketSupportItemName.setTextSafely(top.titleName)
        // Single name when writer and artist match, e.g. "A"; otherwise "A/B".
        val writingName: String =
            if (top.writingAuthorName == top.pictureAuthorName) top.writingAuthorName else "${top.writingAuthorName}/${top.pictureAuthorName}"
        binding.ticketSupportItemAuthor.setTextSafely("作者：$writingName")
        //0 为未上榜时
        binding.ticketSupportItemRank.text =
            if (top.rankNo > 0) "月票周榜：NO.${top.rankNo}" else "月票周榜：暂未上榜"
        binding.ticketSupportItemRank.setDebouncedClick {
            RankTitleActivity.start(binding.ticketSupportItemRank.context, RankType.MONTH_TICKET)
        }
        // passCount is narrowed with toInt before formatting, so values beyond Int range wrap.
        binding.ticketSupportItemGive.text =
            "已投${top.passCount.toInt().formatCount()}张"

        val exposureData = ExposureData.StatisticsBuilder().apply {
            page("我的月票页")
            recommendWay("我支持的漫画")
            // Exposure and click logs use a 1-based position: index 0 is reported as 1.
            position(index + 1)
            titleNo(top.titleNo)
        }.build()
        StatisticsLogger.logExposure(binding.ticketSupportRoot, exposureData)
    }




    override fun getInflateLayoutId(): Int {
        return R.layout.holder_my_month_ticket_support
    }

    //我支持的全部漫画item的点击
    fun clickEvent(
        titleNo: Int,
        index: Int
    ) {
        // Logged with the same page and recommend_way values as the exposure data so clicks and
        // exposures match up.
        EventLogger.logEvent(
            "ClickRecommendLocation",
            "page_where" to "我的月票页",
            "recommend_way" to "我支持的漫画",
            "position_number" to index + 1,
            "recommended_titleNo" to titleNo,
        )
    }
}
