package com.naver.linewebtoon.talvono.adapter.holder

import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.databinding.VipCardWorksListBinding
import com.naver.linewebtoon.mvvmbase.extension.setOnSafeClickListener
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem

class VipCardWorkListHolder :
    BaseRecyclerViewHolder<VipCardWorksListBinding, CardWorksItem>() {
    override fun getInflateLayoutId(): Int {
        return R.layout.vip_card_works_list
    }

    override fun VipCardWorksListBinding.onBind(
        position: Int,
        size: Int,
        data: CardWorksItem
    ) {
        // itemData is assigned before the click listener so the layout sees the same item the
        // click will open.
        itemData=data
        vipCardWorksItem.setOnSafeClickListener {
            // The listener captures this bind's data, so a recycled row opens the title from its
            // latest bind.
            EpisodeDetailActivity.start(root.context,data.titleNo,null)
            EventLogger.log("卡券适用作品列表页_卡券适用列表项点击")
        }
    }
}
