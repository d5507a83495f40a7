/*
 * Keeps the month-ticket rank rows as view-type and data pairs in the base adapter's list, and
 * maps each view type to its holder class. update() rebuilds the list from scratch: an empty
 * MemberVoteTop carries the sort row, the first title becomes TOP1 and the rest become OTHER.
 */
package com.naver.linewebtoon.title.rank.adapter

import android.view.View
import com.naver.linewebtoon.dalvolix.repository.bean.MemberVoteTop
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.BaseRecyclerViewAdapter
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import kotlin.reflect.KClass

/**
 * The month-ticket rank's rows: the week/month/all sort bar, the first title, then the others
 * (whose place is their row position). The sort bar's taps reach [onSortClick].
 */
class RankDalvoLixAdapter(onSortClick: (View, DataMessage) -> Unit) : BaseRecyclerViewAdapter(DataMessage(), onSortClick) {

    fun update(titles: List<MemberVoteTop>) {
        clearData(false)
        // An empty titles list still leaves this sort row, so the bar stays visible.
        getDataList().add(SORT to MemberVoteTop())
        titles.forEachIndexed { index, title -> getDataList().add((if (index == 0) TOP1 else OTHER) to title) }
        refreshData(true)
    }

    override fun getHolderTypes(): List<Pair<Int, KClass<out BaseRecyclerViewHolder<*, *>>>> =
        listOf(SORT to RankDalvoLixSortHolder::class, TOP1 to RankDalvoLixTop1Holder::class, OTHER to RankDalvoLixOtherTopHolder::class)

    private companion object {
        const val SORT = 1
        const val TOP1 = 2
        const val OTHER = 3
    }
}
