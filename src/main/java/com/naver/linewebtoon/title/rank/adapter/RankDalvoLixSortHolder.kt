package com.naver.linewebtoon.title.rank.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.RankTicketSortHolderBinding
import com.naver.linewebtoon.dalvolix.repository.bean.MemberVoteTop
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import dalvolix.DalvoLixRulesDialog

/**
 * Header row with the week, month and all-time tabs and the rules entry; the selected tab is drawn
 * black and the others grey.
 */
class RankDalvoLixSortHolder : BaseRecyclerViewHolder<RankTicketSortHolderBinding, MemberVoteTop>() {
    /**
     * The selection lives in the holder, so it survives rebinds of this holder but not a new
     * holder instance; it starts on "week".
     */
    private var selection = "week"
    /**
     * Any value other than "week", "month" or "all" leaves the colours unchanged.
     */
    private fun setSelection(binding: RankTicketSortHolderBinding, selection: String) {
        when (selection) {
            "week" -> {
                binding.rankWeekday.setTextColor(Color.BLACK)
                binding.rankMonth.setTextColor(0xFF8C8C8C.toInt())
                binding.rankTotal.setTextColor(0xFF8C8C8C.toInt())
            }
            "month" -> {
                binding.rankWeekday.setTextColor(0xFF8C8C8C.toInt())
                binding.rankMonth.setTextColor(Color.BLACK)
                binding.rankTotal.setTextColor(0xFF8C8C8C.toInt())
            }
            "all" -> {
                binding.rankWeekday.setTextColor(0xFF8C8C8C.toInt())
                binding.rankMonth.setTextColor(0xFF8C8C8C.toInt())
                binding.rankTotal.setTextColor(Color.BLACK)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun RankTicketSortHolderBinding.onBind(position: Int,dataPosition: Int, data: MemberVoteTop) {
        rankUpdateIcon.throttleClick {
            DalvoLixRulesDialog.showDialog(it.context)
        }
        rankUpdateNotice.throttleClick {
            DalvoLixRulesDialog.showDialog(it.context)
        }
        // Each tab sends a code to the adapter listener: week 1, all 2, month 3; the codes do not
        // follow the on-screen tab order, so keep them paired with their tabs.
        rankWeekday.throttleClick {
            mItemViewClickListener.invoke(it, DataMessage(1))
            selection = "week"
            setSelection(this, selection)
            EventLogger.logEvent("排行榜页面_周榜按钮")
        }
        rankMonth.throttleClick {
            mItemViewClickListener.invoke(it, DataMessage(3))
            selection = "month"
            setSelection(this, selection)
            EventLogger.logEvent("排行榜页面_月榜按钮")
        }
        rankTotal.throttleClick {
            mItemViewClickListener.invoke(it, DataMessage(2))
            selection = "all"
            setSelection(this, selection)
            EventLogger.logEvent("排行榜页面_总榜按钮")
        }
        // Reapplies the stored selection so a rebind restores the highlighted tab.
        setSelection(this, selection)
    }

    override fun getInflateLayoutId(): Int {
        return R.layout.rank_ticket_sort_holder
    }
}
