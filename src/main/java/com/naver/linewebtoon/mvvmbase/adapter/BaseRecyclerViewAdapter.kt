package com.naver.linewebtoon.mvvmbase.adapter

import android.annotation.SuppressLint
import android.view.View
import com.naver.linewebtoon.mvvmbase.adapter.data.DataMessage

/**
 * 描述: 基础适配器
 */
abstract class BaseRecyclerViewAdapter(
    mItemViewClickListener: (View, DataMessage) -> Unit = { _: View, _: DataMessage -> },
    mDataMessage: DataMessage = DataMessage()
) : DeepestAdapter(mItemViewClickListener, mDataMessage) {

    /**
     * 设置数据
     * @param key Int 标志值
     * @param data Any 数据
     * @param removeSameKey Boolean 是否根据标志值移除与 [key] 相同的数据，默认移除，避免重复数据
     * @param sortByKey Boolean 是否按标志值 [key] 进行升序排序，默认排序
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData4Item(key: Int, data: Any, removeSameKey: Boolean = true, sortByKey: Boolean = true) {
        // Removing entries with the same key first keeps at most one item per key, so a repeated
        // call replaces the old data instead of adding a duplicate.
        if (removeSameKey) getItems().removeAll { it.first == key }
        getItems().add(key to data)
        // The sort is stable, so entries that share a key keep their insertion order. A single
        // entry needs no sorting.
        if (sortByKey && getItems().size > 1) getItems().sortWith(PairFirstComparator())
        // The whole list is refreshed, since removal and sorting can move any position.
        notifyDataSetChanged()
    }
}
