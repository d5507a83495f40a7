package com.naver.linewebtoon.talvono.adapter.holder

import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.AdapterVipBenefitHolderHeadBinding
import com.naver.linewebtoon.mvvmbase.extension.show
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.loadImage
import com.naver.linewebtoon.mvvmbase.extension.loadThumbnail
import com.naver.linewebtoon.mvvmbase.extension.setSafeClickListener
import com.naver.linewebtoon.mvvmbase.extension.withCdnDomain
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.setting.SettingWebViewActivity
import com.naver.linewebtoon.talvono.VipCardOpenPlusActivity
import com.naver.linewebtoon.talvono.VipCardOpenRecordActivity
import com.naver.linewebtoon.talvono.repository.api.bean.VipInfo
import com.naver.linewebtoon.vip.VipStatusChecker

/**
 * Header row of the VIP benefit list: banner, optional transaction-detail entry and a fixed
 * five-slot benefit grid bound from VipInfo.
 */
class VipBenefitHeadHolder :
    BaseRecyclerViewHolder<AdapterVipBenefitHolderHeadBinding, VipInfo>() {

    override fun onBind(
        binding: AdapterVipBenefitHolderHeadBinding,
        position: Int,
        extra: Int,
        data: VipInfo
    ) {
        binding.vipCardBenefitHeader.loadImage(
            data.banner.withCdnDomain(),
            0,
            defaultRes = R.drawable.offline_big_banner_image
        )
        // mDataMessage.arg1 is passed through both to the event name and to the purchase screen,
        // so the logged label and the opened screen follow the same value.
        binding.vipCardBenefitHeader.setSafeClickListener {
            EventLogger.log("${mDataMessage.arg1}_Banner立即开通按钮")
            // Logged-out users are sent to login and the purchase screen is not opened; the click
            // is still logged first.
            if (!LoginManager.isLoggedIn()) {
                LoginManager.requestLogin(it.context)
                return@setSafeClickListener
            }
            VipCardOpenPlusActivity.start(it.context, mDataMessage.arg1)
        }

        // For non-VIP users this block is skipped, so the detail view keeps whatever listener and
        // visibility it had from an earlier bind of this recycled holder.
        if (VipStatusChecker.isVip(mDataMessage.arg1)) {
            binding.vipCardBenefitDetail.show()
            binding.vipCardBenefitDetail.setSafeClickListener {
                EventLogger.log("maintab_会员首页_交易明细按钮")
                if (!LoginManager.isLoggedIn()) {
                    LoginManager.requestLogin(it.context)
                    return@setSafeClickListener
                }
                VipCardOpenRecordActivity.startActivity(it.context)
            }
        }

        binding.vipCardBenefitItem.run {
            val cardBenefitsShow = data.cardBenefitsShow
            // A null list leaves all five slots with their previous images and click listeners.
            if (null != cardBenefitsShow) {
                // Slots map to fixed indexes 0 to 4. A list shorter than five throws at the first
                // missing index; slots before it are already loaded and later ones are skipped.
                try {
                    vipCardBenefitItemCardFirst1.loadThumbnail(cardBenefitsShow[0].imageUrl, 0)
                    vipCardBenefitItemCardSecond1.loadThumbnail(cardBenefitsShow[1].imageUrl, 0)
                    vipCardBenefitItemCardFirst.loadThumbnail(cardBenefitsShow[2].imageUrl, 0)
                    vipCardBenefitItemCardSecond.loadThumbnail(cardBenefitsShow[3].imageUrl, 0)
                    vipCardBenefitItemCardThird.loadThumbnail(cardBenefitsShow[4].imageUrl, 0)
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }

                // Each listener reads its index at click time, so a missing entry only fails that
                // click, and the catch stops the exception from reaching the click handler.
                vipCardBenefitItemCardFirst1.setSafeClickListener {
                    try {
                        // The event is logged only after the screen starts; a failed start skips
                        // the log.
                        SettingWebViewActivity.start(it.context, cardBenefitsShow[0].schema)
                        EventLogger.log("会员首页_咚咚卡权益图片_阅读券权益")
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
                vipCardBenefitItemCardSecond1.setSafeClickListener {
                    try {
                        SettingWebViewActivity.start(it.context, cardBenefitsShow[1].schema)
                        EventLogger.log("会员首页_咚咚卡权益图片_咚币9折权益")
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
                vipCardBenefitItemCardFirst.setSafeClickListener {
                    try {
                        SettingWebViewActivity.start(it.context, cardBenefitsShow[2].schema)
                        EventLogger.log("会员首页_咚咚卡权益图片_月票权益")
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
                vipCardBenefitItemCardSecond.setSafeClickListener {
                    try {
                        SettingWebViewActivity.start(it.context, cardBenefitsShow[3].schema)
                        EventLogger.log("会员首页_咚咚卡权益图片_广告特权权益")
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
                vipCardBenefitItemCardThird.setSafeClickListener {
                    try {
                        SettingWebViewActivity.start(it.context, cardBenefitsShow[4].schema)
                        EventLogger.log("会员首页_咚咚卡权益图片_活动权益")
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
            }
        }
    }

    override fun getInflateLayoutId(): Int = R.layout.adapter_vip_benefit_holder_head
}
