package com.naver.linewebtoon.title.genre

import android.view.View
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.GenreListSortHolderBinding
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.onThrottleClick
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.title.genre.model.GenreSort
import com.naver.linewebtoon.title.genre.viewmodel.GenreSortStore

class GenreListSortHolder :
    BaseRecyclerViewHolder<GenreListSortHolderBinding, GenreSort>() {
    override fun getInflateLayoutId(): Int =
        R.layout.genre_list_sort_holder //获取对应RecyclerView单个Item的布局资源ID


    /**
     * The first argument of DataMessage is always 0 here, so listeners tell the filters apart by
     * the clicked view passed alongside, not by that field.
     */
    fun dispatchOnClickEvent(genreSort: GenreSort, genreTextView: View) {
        //创建数据类
        val dataMessage = DataMessage(
            0,
            obj = genreSort
        )

        //通过点击回调把当前筛选数据传给外部
        mItemViewClickListener.invoke(genreTextView, dataMessage)
    }


    /**
     * Only "mana" and "new" change the tabs; any other sort value, including null, leaves both
     * tabs as they were from the previous bind, so a recycled view can keep a stale selection.
     */
    fun selectSortType(viewBinding: GenreListSortHolderBinding, data: GenreSort) {
        //最新/人气
        if (data.sort.equals("mana")) {
            viewBinding.manaTabView.isSelected = true
            viewBinding.latestTabView.isSelected = false
        } else if (data.sort.equals("new")) {
            viewBinding.latestTabView.isSelected = true
            viewBinding.manaTabView.isSelected = false
        }
    }


    /**
     * Exactly one pay tab is selected per known value; "" means all. An unrecognized value skips
     * every branch and leaves the previous selection showing.
     */
    fun selectPayType(viewBinding: GenreListSortHolderBinding, data: GenreSort) {
        //免费、限免类型
        when (data.free) {
            "" -> {
                viewBinding.costAllTabView.isSelected = true
                viewBinding.costFreeTabView.isSelected = false
                viewBinding.costDailyPassTabView.isSelected = false
                viewBinding.costOtherTabView.isSelected = false
                viewBinding.costLookAheadTabView.isSelected = false
            }
            "dp" -> {
                viewBinding.costAllTabView.isSelected = false
                viewBinding.costFreeTabView.isSelected = false
                viewBinding.costDailyPassTabView.isSelected = true
                viewBinding.costOtherTabView.isSelected = false
                viewBinding.costLookAheadTabView.isSelected = false
            }
            "fp" -> {
                viewBinding.costAllTabView.isSelected = false
                viewBinding.costFreeTabView.isSelected = false
                viewBinding.costDailyPassTabView.isSelected = false
                viewBinding.costOtherTabView.isSelected = false
                viewBinding.costLookAheadTabView.isSelected = true
            }
            "free" -> {
                viewBinding.costAllTabView.isSelected = false
                viewBinding.costFreeTabView.isSelected = true
                viewBinding.costDailyPassTabView.isSelected = false
                viewBinding.costOtherTabView.isSelected = false
                viewBinding.costLookAheadTabView.isSelected = false
            }
            "other" -> {
                viewBinding.costAllTabView.isSelected = false
                viewBinding.costFreeTabView.isSelected = false
                viewBinding.costDailyPassTabView.isSelected = false
                viewBinding.costOtherTabView.isSelected = true
                viewBinding.costLookAheadTabView.isSelected = false
            }
        }
    }


    /**
     * "" selects the all tab; values other than "", "SERIES" and "TERMINATION" leave the tabs
     * untouched.
     */
    fun selectSerial(viewBinding: GenreListSortHolderBinding, data: GenreSort) {
        //连载、完结
        when (data.serial) {
            "" -> {
                viewBinding.allTabView.isSelected = true
                viewBinding.serialTabView.isSelected = false
                viewBinding.termimationTabView.isSelected = false
            }
            "SERIES" -> {
                viewBinding.allTabView.isSelected = false
                viewBinding.serialTabView.isSelected = true
                viewBinding.termimationTabView.isSelected = false
            }
            "TERMINATION" -> {
                viewBinding.allTabView.isSelected = false
                viewBinding.serialTabView.isSelected = false
                viewBinding.termimationTabView.isSelected = true
            }
        }
    }


    /**
     * 1 is comic and 2 is novel; any other titleType keeps the earlier selection.
     */
    fun selectTitleType(viewBinding: GenreListSortHolderBinding, data: GenreSort) {
        if (data.titleType == 1) {
            viewBinding.comicTabView.isSelected = true
            viewBinding.novelTabView.isSelected = false
        } else if (data.titleType == 2) {
            viewBinding.comicTabView.isSelected = false
            viewBinding.novelTabView.isSelected = true
        }
    }


    /**
     * 配置数据
     * @param viewBinding 单个Item的DataBinding对象
     * @param position Item的索引
     * @param viewType Adapter的类型
     * @param data 列表数据源
     */
    override fun onBind(
        viewBinding: GenreListSortHolderBinding,
        position: Int,
        viewType: Int,
        data: GenreSort
    ) {
        // The selection state is reapplied on every bind because holders are recycled and would
        // otherwise show the previous item's tabs.
        selectSortType(viewBinding, data)
        selectPayType(viewBinding, data)
        selectSerial(viewBinding, data)
        selectTitleType(viewBinding, data)

        //按展开状态显示或隐藏筛选栏
        if (data.collapsing == true) {
            viewBinding.webtoonPayLayout.show()
            viewBinding.webtoonStateLayout.show()
            viewBinding.typeStateLayout.show()
            viewBinding.collapsingText.text = "收起"
            viewBinding.collapsingImg.setImageResource(R.drawable.genre_collapsing)
        } else {
            viewBinding.webtoonPayLayout.hide()
            viewBinding.webtoonStateLayout.hide()
            viewBinding.typeStateLayout.hide()
            // With collapsing null or false the filter rows stay hidden; only an explicit true
            // expands them, so a GenreSort whose collapsing was never set renders collapsed.
            viewBinding.collapsingText.text = "展开"
            viewBinding.collapsingImg.setImageResource(R.drawable.genre_expand)
        }

        //最新/人气
        viewBinding.manaTabView.onThrottleClick {
            // Each tab mutates the bound GenreSort in place before re-rendering, so the object
            // passed to the click listener already carries the new choice and the adapter's copy
            // stays in sync without a rebind.
            data.sort = "mana"
            selectSortType(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }

        viewBinding.latestTabView.onThrottleClick {
            data.sort = "new"
            selectSortType(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }

        //免费、限免类型
        viewBinding.costAllTabView.onThrottleClick {
            data.free = ""
            selectPayType(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }
        viewBinding.costFreeTabView.onThrottleClick {
            data.free = "free"
            selectPayType(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }
        viewBinding.costDailyPassTabView.onThrottleClick {
            data.free = "dp"
            selectPayType(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }
        viewBinding.costLookAheadTabView.onThrottleClick {
            data.free = "fp"
            selectPayType(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }
        viewBinding.costOtherTabView.onThrottleClick {
            data.free = "other"
            selectPayType(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }

        //连载、完结
        viewBinding.allTabView.onThrottleClick {
            data.serial = ""
            selectSerial(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }

        viewBinding.serialTabView.onThrottleClick {
            data.serial = "SERIES"
            selectSerial(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }

        viewBinding.termimationTabView.onThrottleClick {
            data.serial = "TERMINATION"
            selectSerial(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }

        //漫画/小说
        viewBinding.comicTabView.onThrottleClick {
            data.titleType = 1
            selectTitleType(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }

        viewBinding.novelTabView.onThrottleClick {
            data.titleType = 2
            selectTitleType(viewBinding, data)
            dispatchOnClickEvent(data, it)
        }

        //收起/展开
        viewBinding.collapsingLayout.onThrottleClick {
            // The toggle writes the new state both into this item's data and into
            // GenreSortStore.sort, so a later rebind of this item and other readers of the store
            // agree; changing only one makes the panel snap back on rebind.
            if (data.collapsing == true) {
                viewBinding.webtoonPayLayout.hide()
                viewBinding.webtoonStateLayout.hide()
                viewBinding.typeStateLayout.hide()
                data.collapsing = false
                viewBinding.collapsingText.text = "展开"
                viewBinding.collapsingImg.setImageResource(R.drawable.genre_expand)
                GenreSortStore.sort.collapsing = false
            } else {
                viewBinding.webtoonPayLayout.show()
                viewBinding.webtoonStateLayout.show()
                viewBinding.typeStateLayout.show()
                data.collapsing = true
                viewBinding.collapsingText.text = "收起"
                viewBinding.collapsingImg.setImageResource(R.drawable.genre_collapsing)
                GenreSortStore.sort.collapsing = true
            }
        }
    }
}
