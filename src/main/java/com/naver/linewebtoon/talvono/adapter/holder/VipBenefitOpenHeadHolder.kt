package com.naver.linewebtoon.talvono.adapter.holder

import android.view.View
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.AdapterVipBenefitHolderOpenHeadBinding
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.loadImage
import com.naver.linewebtoon.mvvmbase.extension.setThrottledClickListener
import com.naver.linewebtoon.mvvmbase.extension.setViewPadding
import com.naver.linewebtoon.mvvmbase.extension.toUrl
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.CardPackageActivity
import com.naver.linewebtoon.talvono.VipCardOpenPlusActivity
import com.naver.linewebtoon.talvono.VipCardOpenRecordActivity
import com.naver.linewebtoon.talvono.repository.api.bean.VipInfo
import com.naver.linewebtoon.vip.VipStatusChecker
import screen.ScreenUtils
import java.util.Random

/**
 * Binds the header card of the VIP benefit page; mDataMessage.arg1 carries the page or VIP status
 * key used for the check, the purchase screen and event names.
 */
class VipBenefitOpenHeadHolder : BaseRecyclerViewHolder<AdapterVipBenefitHolderOpenHeadBinding, VipInfo>() {
    override fun AdapterVipBenefitHolderOpenHeadBinding.onBind(
        position: Int,
        payload: Int,
        data: VipInfo,
    ) {
        // Top padding equal to the status bar height and the transaction-record button are only
        // set up for VIP users.
        if (VipStatusChecker.isVip(mDataMessage.arg1)) {
            vipCardBenefitHeadItem.setViewPadding(0, ScreenUtils.statusBarHeight(), 0, 0)
            vipCardBenefitHeadSpace.vipFragmentDetail.setThrottledClickListener {
                EventLogger.logEvent("maintab_会员首页_交易明细按钮")
                // Logged-out users are sent to login instead of the record screen.
                if (LoginManager.isLoggedIn()) {
                    VipCardOpenRecordActivity.startActivity(it.context)
                } else {
                    LoginManager.requestLogin(it.context)
                }
            }
        }
        // An empty headImage falls back to one of the first three default profile images, picked
        // at random on each bind.
        if (data.headImage.isEmpty()) {
            vipCardBenefitHeadImage.setImageResource(
                profileImageIds[Random().nextInt(3)]
            )
        } else {
            vipCardBenefitHeadImage.loadImage(data.headImage.toUrl())
        }
        vipCardBenefitHeadName.text = data.nickName
        vipCardBenefitHeadTime.text = "${data.vipEndTime}到期"
        // A null coupon shows "null张", since the safe call yields null inside the template.
        vipCardBenefitTicketNumber.text = "${data.coupon?.number}张"
        vipCardBenefitTicketTime.visibility =
            if (data.couponExpireTag) View.VISIBLE else View.GONE
        vipCardBenefitHeadContinuePay.setThrottledClickListener {
            VipCardOpenPlusActivity.start(it.context, mDataMessage.arg1)
        }
        vipCardBenefitTicketParent.setThrottledClickListener {
            EventLogger.logEvent("${mDataMessage.arg1}_我的卡券包按钮")
            CardPackageActivity.startActivity(it.context)
        }
    }

    override fun getInflateLayoutId(): Int = R.layout.adapter_vip_benefit_holder_open_head
}
