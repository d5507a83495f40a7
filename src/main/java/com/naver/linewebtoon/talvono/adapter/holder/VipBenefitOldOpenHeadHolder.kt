package com.naver.linewebtoon.talvono.adapter.holder

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.AdapterVipBenefitHolderOldOpenHeadBinding
import com.naver.linewebtoon.mvvmbase.extension.DimenUtils
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.loadRoundedImage
import com.naver.linewebtoon.mvvmbase.extension.setPaddings
import com.naver.linewebtoon.mvvmbase.extension.setSafeClickListener
import com.naver.linewebtoon.mvvmbase.extension.withCdnDomain
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.CardPackageActivity
import com.naver.linewebtoon.talvono.VipCardOpenPlusActivity
import com.naver.linewebtoon.talvono.repository.api.bean.VipInfo
import com.naver.linewebtoon.vip.VipStatusChecker
import screen.ScreenUtils
import java.util.Random

/**
 * Header for a user who already holds the card, showing profile, expiry and coupon count.
 */
class VipBenefitOldOpenHeadHolder :
    BaseRecyclerViewHolder<AdapterVipBenefitHolderOldOpenHeadBinding, VipInfo>() {

    @SuppressLint("SetTextI18n")
    override fun onBind(
        binding: AdapterVipBenefitHolderOldOpenHeadBinding,
        position: Int,
        extra: Int,
        data: VipInfo
    ) {

        val padding = DimenUtils.dp(18)

        // Non-VIP layouts get extra top padding, 55dp plus the status bar height, so the content
        // clears the status bar area; VIP layouts get none.
        if (VipStatusChecker.isVip(mDataMessage.arg1)) {
            binding.vipCardBenefitHeadItem.setPaddings(padding, 0, padding, padding)
        } else {
            binding.vipCardBenefitHeadItem.setPaddings(
                padding,
                (DimenUtils.dp(55) + ScreenUtils.statusBarHeight()),
                padding,
                padding
            )
        }

        // An empty head image falls back to one of the first three default avatars, chosen at
        // random on every bind, so it can change when the row is rebound.
        if (data.headImage.isEmpty()) {
            binding.vipCardBenefitHeadImage.setImageResource(
                profileImageIds[Random().nextInt(3)]
            )
        } else {
            binding.vipCardBenefitHeadImage.loadRoundedImage(data.headImage.withCdnDomain())
        }

        binding.vipCardBenefitHeadName.text = data.nickName
        binding.vipCardBenefitHeadTime.text = "${data.vipEndTime}到期"
        // A null coupon shows the literal text "null" before the unit, because string templates
        // print null.
        binding.vipCardBenefitTicketNumber.text = "${data.coupon?.number}张"
        binding.vipCardBenefitTicketTime.isVisible = data.couponExpireTag

        binding.vipCardBenefitHeadContinuePay.setSafeClickListener {
            VipCardOpenPlusActivity.start(it.context, mDataMessage.arg1)
        }
        //我的卡券包
        binding.vipCardBenefitTicketParent.setSafeClickListener {
            EventLogger.log("${mDataMessage.arg1}_我的卡券包按钮")
            CardPackageActivity.startActivity(it.context)
        }
    }

    override fun getInflateLayoutId(): Int = R.layout.adapter_vip_benefit_holder_old_open_head
}
