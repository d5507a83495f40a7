package com.naver.linewebtoon.talvono.adapter.holder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.common.statistics.other.ExposureData
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger
import com.naver.linewebtoon.databinding.AdapterVipBenefitHolderRecommendWorksBinding
import com.naver.linewebtoon.databinding.AdapterVipBenefitHolderRecommendWorksItemBinding
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.internal.pageOf
import com.naver.linewebtoon.mvvmbase.extension.onThrottledClick
import com.naver.linewebtoon.mvvmbase.extension.setThrottledClickListener
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.SingleTypeRecyclerViewAdapter
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.VipCardWorksListActivity
import com.naver.linewebtoon.talvono.other.VipBenefitRecommendDecoration
import com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem
import com.naver.linewebtoon.talvono.repository.api.bean.ModuleBean
import com.naver.linewebtoon.title.daily.DailyTitleListManager
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.home.benefit.ViewerGateHelper.DialogHelper
import io.reactivex.disposables.Disposable

class VipBenefitRecommendWorksHolder :
    BaseRecyclerViewHolder<AdapterVipBenefitHolderRecommendWorksBinding, ModuleBean>() {

    private var mAdapter: SingleTypeRecyclerViewAdapter? = null
    private var pageNumber = 0
    private val mList: MutableList<CardWorksItem> = mutableListOf()
    private val bgColor = Color.parseColor("#f8f8f8")

    /**
     * Returns true when the list differs in size or in any titleNo at the same index; equal lists
     * skip rebinding so the current page and adapter state survive.
     */
    private fun dataUpdate(newList: List<CardWorksItem>): Boolean {
        if (mList.size != newList.size) return true
        mList.forEachIndexed { index, item -> if (item.titleNo != newList[index].titleNo) return true }
        return false
    }

    override fun AdapterVipBenefitHolderRecommendWorksBinding.onBind(
        position: Int,
        payload: Int,
        data: ModuleBean
    ) {
        data.titleList?.let {
            // Empty or unchanged lists leave the previous content in place, including titles and
            // click listeners.
            if (it.isNotEmpty() && dataUpdate(it)) {
                mList.clear()
                // The open page shows at most three works on a grey background; other pages show
                // the whole list on white.
                if (mDataMessage.arg1 == "会员开通页") {
                    //开通页
                    val list = if (it.size > 3) it.subList(0, 3) else it
                    mList.addAll(list)
                    mHolderBinding.root.setBackgroundColor(bgColor)
                } else {
                    mList.addAll(it)
                    mHolderBinding.root.setBackgroundColor(Color.WHITE)
                }
                // The tracking label depends on the module type; it is passed to item holders and
                // click callbacks as recommend_way.
                val trackValue =
                    if (data.moduleType == "VIP_HOT") "热门券推荐_${data.moduleTitle}" else "会员页新作榜"
                vipBenefitList.apply {
                    // The layout manager, decoration and adapter are created once per holder. The
                    // trackValue captured here stays fixed even if later binds compute a different
                    // one.
                    if (mAdapter == null) {
                        setHasFixedSize(true)
                        addItemDecoration(VipBenefitRecommendDecoration())
                        layoutManager = DailyTitleListManager(context, 3)
                        mAdapter =
                            SingleTypeRecyclerViewAdapter(
                                ItemHolderBase::class,
                                DataMessage(arg1 = trackValue, arg2 = mDataMessage.arg1)
                            )
                        adapter = mAdapter
                    }
                    mAdapter?.setData(mList.pageOf(pageNumber))
                }
                // The change button shows only when there are more than six works. With three per
                // row, that suggests pages of six, although pageOf's size isn't visible here.
                vipBenefitChangeBtn.visibility =
                    if (mList.size <= 6) View.GONE else View.VISIBLE
                vipBenefitChangeBtn.onThrottledClick {
                    // pageNumber only grows. Wrapping back to the first page, if any, depends on
                    // pageOf.
                    pageNumber++
                    val list = mList.pageOf(pageNumber)
                    mAdapter?.setData(list)
                    // Reports the newly shown page to the outer listener so it can be tracked.
                    mItemViewClickListener.invoke(
                        vipBenefitChangeBtn,
                        DataMessage(
                            arg1 = trackValue,
                            obj = list,
                            arg2 = mDataMessage.arg1
                        )
                    )
                }
                vipBenefitCheckAll.setThrottledClickListener { VipCardWorksListActivity.start(it.context, null, data) }
                vipBenefitTitle.text = data.moduleTitle
                vipBenefitDesc.text = data.moduleSubTitle
            }
        }
    }

    override fun getInflateLayoutId(): Int = R.layout.adapter_vip_benefit_holder_recommend_works

    class ItemHolderBase :
        BaseRecyclerViewHolder<AdapterVipBenefitHolderRecommendWorksItemBinding, CardWorksItem>() {

        private var mDisposable: Disposable? = null

        override fun AdapterVipBenefitHolderRecommendWorksItemBinding.onBind(
            position: Int,
            payload: Int,
            data: CardWorksItem
        ) {
            setItemData(data)
            vipBenefitWorksItem.setThrottledClickListener { jump(position, it.context, data) }
            val builder = ExposureData.Builder<CardWorksItem>()
            // Exposure positions are one-based, so the first item reports 1.
            builder.setPosition(position + 1)
            builder.setPageWhere(mDataMessage.arg2)
            builder.setRecommendWay(mDataMessage.arg1)
            builder.setItem(data)
            StatisticsLogger.logExposure(vipBenefitWorksItem, builder.build())
        }

        /**
         * Asks for the viewer state asynchronously. The disposable is handed to DialogHelper so
         * the request can be cleared with its other requests.
         */
        private fun jump(position: Int, context: Context, item: CardWorksItem) {
            mDisposable = DialogHelper.checkAndOpen(context, item.titleNo) {
                // Only works whose viewer is "SCROLL" open anything or log a click; other viewers
                // do nothing here.
                if (item.viewer == "SCROLL") {
                    // true opens the viewer directly at 0. false goes through the assistant
                    // screen, and a null result opens nothing but is still logged.
                    if (it == true) {
                        WebtoonViewerActivity.startViewer(
                            context,
                            item.titleNo,
                            0,
                            false,
                            null
                        )
                    } else if (it == false) {
                        // Hilt may wrap the context in FragmentContextWrapper, so its base context
                        // is unwrapped before the cast to Activity.
                        val activity = (if (context is FragmentContextWrapper) context.baseContext else context) as Activity
                        ViewerAssistantActivity.start(activity, item.titleNo, ForwardType.FIND_DYNAMIC, 1)
                    }
                    EventLogger.logEventWithParams(
                        "ClickRecommendLocation",
                        "title_type" to "漫画",
                        "page_where" to mDataMessage.arg2,
                        "recommend_way" to mDataMessage.arg1,
                        "position_number" to (position + 1),
                        "recommend_title_title" to item.title,
                        "recommended_titleNo" to item.titleNo,
                    )
                }
            }
            DialogHelper.addDisposable(mDisposable)
        }

        override fun getInflateLayoutId(): Int =
            R.layout.adapter_vip_benefit_holder_recommend_works_item
    }
}
