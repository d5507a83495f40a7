package com.naver.linewebtoon.mvvmbase.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.naver.linewebtoon.mvvmbase.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.adapter.holder.BaseRecyclerViewHolder
import kotlin.reflect.KClass

/**
 * 单个ViewHolder的RecyclerView适配器
 */
class SingleTypeRecyclerViewAdapter(
    private val holderInitializer: Pair<KClass<out BaseRecyclerViewHolder<*>>, KClass<out ViewDataBinding>>,
    mItemViewClickListener: (View, DataMessage) -> Unit = { _, _ -> },
    mDataMessage: DataMessage = DataMessage()
) : DeepestAdapter(mItemViewClickListener, mDataMessage) {

    fun <T : Any> setItems(list: List<T>, clear: Boolean = true, notify: Boolean = true) {
        // An empty list leaves the current items untouched even when clear is true, and sends no
        // notification.
        if (list.isEmpty()) {
            return
        }
        if (clear) {
            getItems().clear()
        }
        // Every item gets view type 1, which matches the only type registered in getHolderTypes.
        list.forEach { getItems().add(Pair(1, it)) }
        notifyChanged(notify)
    }

    override fun getHolderTypes(): List<Triple<Int, KClass<out BaseRecyclerViewHolder<*>>, KClass<out ViewDataBinding>>> {
        return listOf(Triple(1, holderInitializer.first, holderInitializer.second))
    }

    companion object
}
