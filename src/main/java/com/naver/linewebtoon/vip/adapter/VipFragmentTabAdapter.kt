package com.naver.linewebtoon.vip.adapter

import android.view.View
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.BaseRecyclerViewAdapter
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.adapter.holder.VipBenefitFooterHolder
import com.naver.linewebtoon.talvono.adapter.holder.VipBenefitHeadHolder
import com.naver.linewebtoon.talvono.adapter.holder.VipBenefitOpenHeadHolder
import com.naver.linewebtoon.talvono.adapter.holder.VipBenefitRecommendWorksHolder
import com.naver.linewebtoon.talvono.repository.api.bean.ActivityModuleBean
import com.naver.linewebtoon.talvono.repository.api.bean.ModuleBean
import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import com.naver.linewebtoon.talvono.repository.api.bean.VipInfo
import com.naver.linewebtoon.vip.adapter.holder.VipFragment1x1Holder
import com.naver.linewebtoon.vip.adapter.holder.VipFragment2x3Holder
import kotlin.reflect.KClass

/**
 * Shows the VIP tab as one flat list. Each entry pairs a view type from getHolderTypes with the
 * data bound to it.
 */
class VipFragmentTabAdapter(
    mItemViewClickListener: (View, DataMessage) -> Unit = { _, _ -> },
    mDataMessage: DataMessage
) : BaseRecyclerViewAdapter(mDataMessage, mItemViewClickListener) {

    private var vipInfo: VipInfo? = null
    private val moduleList: MutableList<ModuleBean> = mutableListOf()
    private val activityModuleList: MutableList<ActivityModuleBean> = mutableListOf()

    fun updateVipBean(vipBean: VipBean) {
        // The list is rebuilt from scratch on every update. Only the cached module lists and
        // vipInfo persist between calls.
        clearData(false)
        // Only replace the cached lists when the response carries new, non-empty data
        vipBean.moduleList?.takeIf { it.isNotEmpty() }?.let {
            moduleList.clear()
            moduleList.addAll(it)
        }
        vipBean.activityModuleList?.takeIf { it.isNotEmpty() }?.let {
            activityModuleList.clear()
            activityModuleList.addAll(it)
        }
        // A response without vip keeps the previous vipInfo, so the header still appears. The
        // footer, however, reads only this response.
        vipBean.vip?.let {
            vipInfo = it
        }

        // Type 2 is the open-member header and type 1 the plain header. There is exactly one
        // header, and only while any vipInfo is cached.
        vipInfo?.let {
            if (vipInfo?.vipStatus == true) {
                getDataList().add(2 to vipInfo)
            } else {
                getDataList().add(1 to vipInfo)
            }
        }

        if (activityModuleList.isNotEmpty()) {
            activityModuleList.forEach {
                // Link modules always use the 1x1 holder. Title modules pick 1x1 or 2x3 by
                // moduleType, and any other jumpType or moduleType adds nothing.
                if (it.jumpType == "link") {
                    getDataList().add(5 to it)
                } else if (it.jumpType == "title") {
                    // A title module with no titles would bind an empty card, so it is dropped.
                    if (it.titleList.isNullOrEmpty()) {
                        return@forEach
                    }
                    when (it.moduleType) {
                        1 -> getDataList().add(5 to it)
                        2 -> getDataList().add(6 to it)
                    }
                }
            }
        }

        // Entry order is header, activity modules, recommended works, then footer.
        if (moduleList.isNotEmpty()) {
            moduleList.forEach {
                getDataList().add(3 to it)
            }
        }
        // The footer is always added last. With no vip in this response it is built as non-member,
        // even when the header came from a cached vipInfo.
        getDataList().add(4 to (vipBean.vip?.vipStatus ?: false))
        refreshData(true)
    }

    override fun getHolderTypes(): List<Pair<Int, KClass<out BaseRecyclerViewHolder<*, *>>>> {
        return listOf(
            1 to VipBenefitHeadHolder::class,
            2 to VipBenefitOpenHeadHolder::class,
            3 to VipBenefitRecommendWorksHolder::class,
            4 to VipBenefitFooterHolder::class,
            5 to VipFragment1x1Holder::class,
            6 to VipFragment2x3Holder::class
        )
    }

    companion object
}
