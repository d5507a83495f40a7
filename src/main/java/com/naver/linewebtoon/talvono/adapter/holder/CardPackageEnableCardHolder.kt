package com.naver.linewebtoon.talvono.adapter.holder

import android.annotation.SuppressLint
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ListCardPackageTypeEnableCardBinding
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.VipCardWorksListActivity
import com.naver.linewebtoon.talvono.repository.api.bean.CardInfoBean

class CardPackageEnableCardHolder : BaseRecyclerViewHolder<ListCardPackageTypeEnableCardBinding, CardInfoBean>() {
    @SuppressLint("SetTextI18n")
    override fun ListCardPackageTypeEnableCardBinding.onBind(
        position: Int,
        viewType: Int,
        data: CardInfoBean
    ) {
        // Exact, case-sensitive match on the module string; any other module renders as a non-VIP
        // card.
        isVip = data.module == "VIP_CARD"
        cardData = data
        // Recycled holders must always get a listener set, so the non-jump branch installs an
        // empty one to replace a previous item's navigation.
        if (data.jump)
            contentArea.throttleClick {
                // The project id is passed as a string.
                VipCardWorksListActivity.start(it.context, data.projectId.toString())
                EventLogger.logEvent("我的卡券包页_卡券列表项点击")
            }
        else
            contentArea.throttleClick { }
    }

    override fun getInflateLayoutId(): Int {
        return R.layout.list_card_package_type_enable_card
    }
}
