package com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Thin ViewHolder that delegates binding to the supplied lambda; the binding itself is not kept.
 */
class BaseRecyclerViewHolderReal<V : ViewDataBinding, T : Any>(
    mHolderBinding: V,
    private val onBind: (position:Int,itemType:Int, data: T) -> Unit
) : RecyclerView.ViewHolder(mHolderBinding.root) {
    fun onBind(position: Int, itemType: Int, data: T) {
        onBind.invoke(position,itemType, data)
    }
}
