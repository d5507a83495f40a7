/*
 * Turns one MyDalvoLixBean into (type, data) pairs whose Int key picks the holder in
 * getHolderTypes. Key 1 is TicketLimitExpireHolder, 3 is TicketSupportPartHolder and 2 is
 * TicketRankHolder, and the rows appear in that order.
 */
package com.naver.linewebtoon.dalvolix.adapter

import com.naver.linewebtoon.dalvolix.adapter.holder.TicketLimitExpireHolder
import com.naver.linewebtoon.dalvolix.adapter.holder.TicketRankHolder
import com.naver.linewebtoon.dalvolix.adapter.holder.TicketSupportPartHolder
import com.naver.linewebtoon.dalvolix.repository.bean.MyDalvoLixBean
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.BaseRecyclerViewAdapter
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import kotlin.reflect.KClass

/**
 * The rows of "my tickets": the member's tickets, the titles the member supported (when the answer
 * names them), then the weekly top six (when there is one).
 */
class MyDalvoLixAdapter : BaseRecyclerViewAdapter() {

    fun update(bean: MyDalvoLixBean) {
        // Every update rebuilds the whole list, dropping the previous bean's rows before
        // refreshData redraws.
        clearData(false)
        bean.memberGarreVioInfo?.let { getDataList().add(1 to it) }
        bean.memberVoteTop?.let { getDataList().add(3 to it) }
        // An empty weekTop is skipped like a null one; a non-empty one is copied into a mutable
        // list.
        bean.weekTop?.takeIf { it.isNotEmpty() }?.let { getDataList().add(2 to it.toMutableList()) }
        refreshData(true)
    }

    /**
     * These keys must match those used in update, since each row's key selects its holder class
     * here.
     */
    override fun getHolderTypes(): List<Pair<Int, KClass<out BaseRecyclerViewHolder<*, *>>>> =
        listOf(1 to TicketLimitExpireHolder::class, 2 to TicketRankHolder::class, 3 to TicketSupportPartHolder::class)
}
