package com.naver.linewebtoon.mvvmbase.adapter.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.mvvmbase.adapter.data.DataMessage

/**
 * T is contravariant, so a holder for a supertype can bind any subtype's data.
 */
abstract class BaseRecyclerViewHolder<in T> constructor(mBaseDataBinding: ViewDataBinding,
                                                        protected val mItemViewClickListener:(view:View,bundle:DataMessage)->Unit = { _, _ -> },
                                                        protected val mDataMessage:DataMessage = DataMessage()
                                                        ):RecyclerView.ViewHolder(mBaseDataBinding.root){
    // Final entry point; subclasses override onBind, so any shared pre-bind step belongs here.
    fun bind(position: Int, itemType:Int, data: T){
        onBind(position, itemType, data)
    }
    abstract fun onBind(position: Int, itemType:Int, data: T)
}
