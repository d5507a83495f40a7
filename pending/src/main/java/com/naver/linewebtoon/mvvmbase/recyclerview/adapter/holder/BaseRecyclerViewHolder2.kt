package com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage

/**
 * Listener and message default to no-ops, so a holder needing only the binding can pass just that.
 */
abstract class BaseRecyclerViewHolder2<V : ViewDataBinding, T>(protected val mBaseDataBinding: V,
                                                               mItemViewClickListener: (view: View, dataMessage: DataMessage) -> Unit = { _, _ -> },
                                                               mDataMessage: DataMessage = DataMessage())
    :BaseRecyclerViewHolder<T>(mBaseDataBinding,mItemViewClickListener,mDataMessage){

    // Final override routes the base bind to the binding-receiver onBind below, so subclasses
    // override V.onBind and reach binding views directly; overriding this instead skips that hook.
    override fun onBind(position: Int, itemType: Int, data: T) {
        mBaseDataBinding.onBind(position, itemType, data)
    }


    /**视图绑定数据*/
    open fun V.onBind(position: Int, itemType: Int, data: T) {

    }
}
