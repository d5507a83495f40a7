package com.naver.linewebtoon.talvono.adapter.holder

import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.AdapterVipOpenFooterBinding
import com.naver.linewebtoon.mvvmbase.extension.setOnSafeClickListener
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.setting.SettingWebViewActivity

/**
 * Footer row whose String data is never read; it only wires the two agreement links.
 */
class VipCardOpenFooterHolder :
    BaseRecyclerViewHolder<AdapterVipOpenFooterBinding, String>() {
    override fun getInflateLayoutId(): Int {
        return R.layout.adapter_vip_open_footer
    }

    override fun AdapterVipOpenFooterBinding.onBind(
        position: Int,
        size: Int,
        data: String
    ) {
        // Each click opens the agreement page before logging, so the log call follows a successful
        // open call.
        cardOpenCardBenefitChargePrivacy.setOnSafeClickListener {
            SettingWebViewActivity.openServiceAgreement(it.context)
            EventLogger.log("会员开通页_咚漫咚咚卡服务协议按钮")
        }
        cardOpenCardBenefitVipSeriesPrivacy.setOnSafeClickListener {
            SettingWebViewActivity.openAutoRenewAgreement(it.context)
            EventLogger.log("会员开通页_咚漫咚咚卡自动续费服务协议按钮")
        }
    }

}
