package com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage

/**
 * Wrapper that builds a RecyclerView holder; initHolder must run before getViewHolder or the
 * lateinit fields throw.
 */
abstract class BaseRecyclerViewHolder<V : ViewDataBinding, T : Any> {
    protected lateinit var mHolderBinding: V
    private lateinit var viewHolder: BaseRecyclerViewHolderReal<V, T>
    var mDataMessage: DataMessage = DataMessage()
        protected set
    var mItemViewClickListener: (view: View, data: DataMessage) -> Unit = { _, _ -> }
        protected set

    fun getViewHolder(): BaseRecyclerViewHolderReal<V, T> {
        return viewHolder
    }

    abstract fun getInflateLayoutId(): Int
    /** Binds [data]; holders override this form or the one taking the binding as a parameter. */
    open fun V.onBind(position: Int, itemType: Int, data: T) {
        onBind(this, position, itemType, data)
    }

    // Named apart on the JVM, where both forms would otherwise have the same signature.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("onBindBinding")
    open fun onBind(binding: V, position: Int, extra: Int, data: T) {
    }

    fun initHolder(
        parent: ViewGroup,
        adapterMessage: DataMessage,
        adapterClickListener: (view: View, data: DataMessage) -> Unit
    ) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        mHolderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getInflateLayoutId(),
            parent,
            false
        )
        // Binding is forwarded through a lambda so subclasses implement onBind as a binding
        // extension.
        viewHolder = BaseRecyclerViewHolderReal(mHolderBinding) { position, itemType, data ->
            mHolderBinding.onBind(position, itemType, data)
        }
        // Adapter-wide message and click callback are shared by every holder from the same
        // adapter.
        mDataMessage = adapterMessage
        mItemViewClickListener = adapterClickListener
    }
}
