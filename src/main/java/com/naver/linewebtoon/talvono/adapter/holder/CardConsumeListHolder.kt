package com.naver.linewebtoon.talvono.adapter.holder

import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.CardConsumeListItemBinding
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.repository.api.bean.CardConsumeBean

class CardConsumeListHolder : BaseRecyclerViewHolder<CardConsumeListItemBinding, CardConsumeBean>() {
    override fun CardConsumeListItemBinding.onBind(
        position: Int,
        viewType: Int,
        data: CardConsumeBean
    ) {
        // A status of 4 alone marks the record as expired for the layout; every other status is
        // shown as active.
        mHolderBinding.expire = data.status == 4
        mHolderBinding.consumeData = data
    }

    override fun getInflateLayoutId(): Int {
        return R.layout.card_consume_list_item
    }
}
