package com.naver.linewebtoon.mvvmbase.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.mvvmbase.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.adapter.holder.BaseRecyclerViewHolder
import java.lang.reflect.Method
import kotlin.reflect.KClass

sealed class DeepestAdapter(
    private val mItemViewClickListener: (View, DataMessage) -> Unit = { _, _ -> },
    private val mDataMessage: DataMessage = DataMessage(),
) : RecyclerView.Adapter<BaseRecyclerViewHolder<Any>>() {

    // first是ViewType, second是实际数据
    private val items: MutableList<Pair<Int, Any>> = arrayListOf()

    // Built on first use, so getHolderTypes is called once, after the subclass constructor has
    // run; later changes to its result are not seen.
    private val viewHolderMap by lazy {
        mutableMapOf<Int, Pair<KClass<out BaseRecyclerViewHolder<*>>, KClass<out ViewDataBinding>>>()
            .also {
                addViewHolderTypes(it)
            }
    }

    abstract fun getHolderTypes(): List<Triple<Int, KClass<out BaseRecyclerViewHolder<*>>, KClass<out ViewDataBinding>>>

    private fun addViewHolderTypes(map: MutableMap<Int, Pair<KClass<out BaseRecyclerViewHolder<*>>, KClass<out ViewDataBinding>>>) {
        // A repeated view type overwrites the earlier entry, so the last triple for a type wins.
        getHolderTypes().forEach { (type, holderType, bindingType) ->
            map[type] = Pair(holderType, bindingType)
        }
    }

    protected fun getItems(): MutableList<Pair<Int, Any>> {
        return items
    }

    fun clearItem(notify: Boolean = true) {
        items.clear()
        notifyChanged(notify)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<Any>, position: Int) {
        holder.bind(position, items[position].first, items[position].second)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    // 反射调用Binding的inflate，并按ViewHolder构造方法的参数个数创建实例
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseRecyclerViewHolder<Any> {
        try {
            // The inflater is created from the first parent's context and reused for every later
            // view holder.
            val layoutInflater = inflater ?: LayoutInflater.from(parent.context)
                .also {
                    inflater = it
                }
            // Throws if the view type was never registered, which the catch below turns into a
            // bare Exception.
            val classType = viewHolderMap[viewType]!!
            val holderType = classType.first
            val bindingType = classType.second
            // Binding classes must expose the static inflate(LayoutInflater, ViewGroup, boolean)
            // method; attaching is left to RecyclerView, so false is passed.
            val bindingMethod: Method = bindingType.java
                .getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
            // Only the first public constructor is used, so a holder should declare exactly one.
            val constructor = holderType.java.constructors[0]
            val holder: BaseRecyclerViewHolder<Any>
            when (constructor.parameterTypes.size) {
                1 -> {
                    val binding =
                        bindingMethod.invoke(null, layoutInflater, parent, false)
                    holder = constructor.newInstance(binding) as BaseRecyclerViewHolder<Any>
                }

                2 -> {
                    val binding =
                        bindingMethod.invoke(null, layoutInflater, parent, false)
                    // With two parameters the second is the click listener unless one of the
                    // parameter types is DataMessage.
                    var param2: Any = mItemViewClickListener
                    constructor.parameterTypes.forEach {
                        if (it == DataMessage::class.java) {
                            param2 = mDataMessage
                        }
                    }
                    holder = constructor.newInstance(
                        binding,
                        param2
                    ) as BaseRecyclerViewHolder<Any>
                }

                3 -> {
                    val binding =
                        bindingMethod.invoke(null, layoutInflater, parent, false)
                    // Three parameters must be in the order binding, click listener, DataMessage.
                    holder = constructor.newInstance(
                        binding,
                        mItemViewClickListener,
                        mDataMessage
                    ) as BaseRecyclerViewHolder<Any>
                }

                else -> {
                    throw Exception("ViewHolder的构造方法参数类型只能为ViewDataBinding、Function2、DataMessage")
                }
            }
            return holder
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BaseRecyclerViewAdapter", "$e")
            // The original cause is only logged; callers see a plain Exception with no message.
            throw Exception()
        }
    }

    fun removeItemsOfType(type: Int, notify: Boolean) {
        // Removal goes through the iterator so the list can shrink while being walked.
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().first == type) {
                iterator.remove()
            }
        }
        notifyChanged(notify)
    }

    @SuppressLint("NotifyDataSetChanged")
    protected fun notifyChanged(notify: Boolean) {
        if (notify) {
            // The whole list is redrawn, because changes here are not tracked by position.
            this.notifyDataSetChanged()
        }
    }

    private var inflater: LayoutInflater? = null
}
