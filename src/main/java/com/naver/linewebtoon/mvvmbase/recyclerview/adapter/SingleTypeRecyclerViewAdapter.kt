/*
 * Stores each item as (1, item), so every row gets the one holder class passed in. setData clears
 * the rows, adds the new ones and always notifies a full data-set change.
 */
package com.naver.linewebtoon.mvvmbase.recyclerview.adapter

import android.view.View
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import kotlin.reflect.KClass

/**
 * Adapter whose items all use one holder class (view type 1).
 */
class SingleTypeRecyclerViewAdapter(
    private val holderType: KClass<out BaseRecyclerViewHolder<*, *>>,
    mDataMessage: DataMessage = DataMessage(),
    mItemViewClickListener: (View, DataMessage) -> Unit = { _, _ -> }
) : BaseRecyclerViewAdapter(mDataMessage, mItemViewClickListener) {

    /** Shows [list] in place of the current items. */
    fun setData(list: List<Any?>) {
        getDataList().clear()
        list.forEach { getDataList().add(TYPE to it) }
        refreshData(true)
    }

    // Same as setData: the list is replaced, not merged.
    fun updateData(list: List<Any?>) = setData(list)

    override fun getHolderTypes(): List<Pair<Int, KClass<out BaseRecyclerViewHolder<*, *>>>> =
        listOf(TYPE to holderType)

    companion object {
        private const val TYPE = 1
    }
}
