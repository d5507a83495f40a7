package com.naver.linewebtoon.dalvolix.adapter.holder

import android.annotation.SuppressLint
import app.session.AppPreferences
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.databinding.ItemMyDalvoLixSupportBinding
import com.naver.linewebtoon.dalvolix.repository.bean.MemberVoteTop
import com.naver.linewebtoon.mvvmbase.extension.formatCount
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.loadImage
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import com.naver.linewebtoon.mvvmbase.extension.internal.setSpannableText
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.title.rank.RankTitleActivity
import com.naver.linewebtoon.title.rank.RankType
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog

/**
 * Binds one supported title with its weekly rank and how many passes this member gave it.
 */
class TicketSupportAllHolder : BaseRecyclerViewHolder<ItemMyDalvoLixSupportBinding, MemberVoteTop>() {
    @SuppressLint("SetTextI18n")
    override fun ItemMyDalvoLixSupportBinding.onBind(position: Int, count: Int, data: MemberVoteTop) {
        root.throttleClick {
            // Teen mode blocks opening non-youth titles and shows the protection dialog instead.
            if (data.youthModeYn == "N" && AppPreferences.getInstance().isTeenModel) {
                ChildrenProtectedDialog.showDialog(ticketSupportRoot.context)
            } else {
                // Empty strings are passed for the page and recommend-way source values.
                EpisodeDetailActivity.start(it.context, data.titleNo, "", "")
            }
        }

        if (data.youthModeYn == "N" && AppPreferences.getInstance().isTeenModel) {
            // 青少年模式下遮挡非青少年作品
            ticketSupportHideLayout.show()
        } else {
            ticketSupportHideLayout.hide()
        }

        ticketSupportItemImage.loadImage(data.thumbnail)

        ticketSupportItemName.setSpannableText(data.titleName)

        // Only one name is shown when writer and artist are the same; otherwise both, joined by
        // "/".
        val author =
            if (data.writingAuthorName == data.pictureAuthorName) data.writingAuthorName else (data.writingAuthorName + "/" + data.pictureAuthorName)
        ticketSupportItemAuthor.setSpannableText("作者：$author")

        // A rankNo of zero or below means the title is not on the weekly chart.
        ticketSupportItemRank.text = if (data.rankNo > 0) "月票周榜：No.${data.rankNo}" else "月票周榜：暂未上榜"

        // passCount is converted to Int before formatting.
        ticketSupportItemGive.text = "已投${data.passCount.toInt().formatCount()}张"

        ticketSupportItemRank.throttleClick {
            RankTitleActivity.start(ticketSupportItemRank.context, RankType.MONTH_TICKET)
        }
    }

    override fun getInflateLayoutId() = R.layout.item_my_month_ticket_support
}
