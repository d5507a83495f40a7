package com.naver.linewebtoon.talvono.adapter.holder

import android.annotation.SuppressLint
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.CardOpenRecordListItemBinding
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.repository.api.bean.CardOpenRecord

/**
 * Binds one card-opening record; all text comes from the layout's data binding, not from code
 * here.
 */
class CardOpenRecordListHolder : BaseRecyclerViewHolder<CardOpenRecordListItemBinding, CardOpenRecord>() {
    @SuppressLint("SetTextI18n")
    override fun CardOpenRecordListItemBinding.onBind(
        position: Int,
        viewType: Int,
        data: CardOpenRecord
    ) {
        // The whole bean is handed to the layout, so any field the layout reads must be present on
        // it.
        mHolderBinding.openData = data
    }

    override fun getInflateLayoutId(): Int {
        return R.layout.card_open_record_list_item
    }
}
