package com.naver.linewebtoon.talvono.adapter.holder

import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityVipCardBenefitItemBinding
import com.naver.linewebtoon.mvvmbase.extension.loadImage
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.setOnSafeClickListener
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.setting.SettingWebViewActivity
import com.naver.linewebtoon.talvono.repository.api.bean.CardBenefit

/**
 * Binds one list of card benefits to five fixed image slots; each slot reads a fixed index, so the
 * list must hold at least five entries in the order the slots expect.
 */
class VipCardOpenBenefitHolder :
    BaseRecyclerViewHolder<ActivityVipCardBenefitItemBinding, List<CardBenefit>>() {

    override fun getInflateLayoutId() = R.layout.activity_vip_card_benefit_item

    override fun ActivityVipCardBenefitItemBinding.onBind(position: Int, size: Int, data: List<CardBenefit>) {
        // One try covers all five loads, so a list shorter than five stops at the first missing
        // index and leaves the later slots unloaded, while earlier slots keep their images.
        try {
            vipCardBenefitItemCardFirst1.loadImage(data[0].imageUrl, 0)
            vipCardBenefitItemCardSecond1.loadImage(data[1].imageUrl, 0)
            vipCardBenefitItemCardFirst.loadImage(data[2].imageUrl, 0)
            vipCardBenefitItemCardSecond.loadImage(data[3].imageUrl, 0)
            vipCardBenefitItemCardThird.loadImage(data[4].imageUrl, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each listener captures data and reads its index only on click, so a short list throws
        // then and is caught, and the event is not logged because openSchema threw first.
        vipCardBenefitItemCardFirst1.setOnSafeClickListener {
            try {
                SettingWebViewActivity.openSchema(it.context, data[0].schema)
                EventLogger.log("会员开通页_咚咚卡权益图片_阅读券权益")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        vipCardBenefitItemCardSecond1.setOnSafeClickListener {
            try {
                SettingWebViewActivity.openSchema(it.context, data[1].schema)
                EventLogger.log("会员开通页_咚咚卡权益图片_咚币9折权益")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        vipCardBenefitItemCardFirst.setOnSafeClickListener {
            try {
                SettingWebViewActivity.openSchema(it.context, data[2].schema)
                EventLogger.log("会员开通页_咚咚卡权益图片_月票权益")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        vipCardBenefitItemCardSecond.setOnSafeClickListener {
            try {
                SettingWebViewActivity.openSchema(it.context, data[3].schema)
                EventLogger.log("会员开通页_咚咚卡权益图片_广告特权权益")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        vipCardBenefitItemCardThird.setOnSafeClickListener {
            try {
                // Index 4 is the fifth slot, the last one this holder reads.
                SettingWebViewActivity.openSchema(it.context, data[4].schema)
                EventLogger.log("会员开通页_咚咚卡权益图片_活动权益")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
