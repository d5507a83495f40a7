/*
 * Keeps a flat list of (view type, data) pairs and makes holders by reflection from the classes
 * that getHolderTypes maps to each view type. onCreateViewHolder builds an instance, initialises
 * it with the parent, the shared DataMessage and the click listener, and returns its view holder;
 * onBindViewHolder casts that back to BaseRecyclerViewHolderReal. Callers edit getDataList and
 * then call refreshData.
 */
package com.naver.linewebtoon.mvvmbase.recyclerview.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolderReal
import kotlin.reflect.KClass

/**
 * Adapter over a list of (view type, data) pairs. Each view type names a holder class (with a
 * no-argument constructor) in getHolderTypes; every holder gets the adapter's DataMessage and
 * click listener.
 */
abstract class BaseRecyclerViewAdapter(
    private val mDataMessage: DataMessage = DataMessage(),
    private val mItemViewClickListener: (View, DataMessage) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList: MutableList<Pair<Int, Any?>> = mutableListOf()

    // Lazy, so the subclass's getHolderTypes runs after its own fields are set; a view type listed
    // twice keeps its last class.
    private val holderTypes by lazy { getHolderTypes().toMap() }

    abstract fun getHolderTypes(): List<Pair<Int, KClass<out BaseRecyclerViewHolder<*, *>>>>

    // The live list, not a copy; changes show only after refreshData.
    fun getDataList(): MutableList<Pair<Int, Any?>> = dataList

    fun clearData(notify: Boolean = true) {
        dataList.clear()
        refreshData(notify)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(notify: Boolean = true) {
        if (notify) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = dataList[position].first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderType = holderTypes[viewType]
            ?: throw IllegalArgumentException("no holder for view type $viewType")
        // A holder class without a no-argument constructor throws here.
        val holder = holderType.java.getDeclaredConstructor().newInstance()
        holder.initHolder(parent, mDataMessage, mItemViewClickListener)
        return holder.getViewHolder()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (viewType, data) = dataList[position]
        (holder as BaseRecyclerViewHolderReal<*, Any>).onBind(position, viewType, data as Any)
    }
}
