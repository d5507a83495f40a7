package com.naver.linewebtoon.vip.adapter.holder

import screen.ScreenUtils
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.databinding.AdapterVipFragmentTopBinding
import com.naver.linewebtoon.mvvmbase.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.mvvmbase.extension.applyTopInset
import com.naver.linewebtoon.mvvmbase.extension.setOnSingleClickListener
import com.naver.linewebtoon.talvono.VipCardOpenRecordActivity
import analytics.AnalyticsTracker

class VipFragmentOpenHeader(
    private val dataBinding: AdapterVipFragmentTopBinding
) : BaseRecyclerViewHolder<String>(dataBinding) {

    init {
        // Runs once per holder, not per bind, so the status-bar inset is never applied twice when
        // the view is recycled.
        dataBinding.vipFragmentSpace.applyTopInset(ScreenUtils.getStatusBarHeight())
    }

    override fun onBind(position: Int, itemType: Int, data: String) {
        // Listener is set again on every bind, replacing the previous one.
        dataBinding.vipFragmentDetail.setOnSingleClickListener {
            AnalyticsTracker.log("maintab_会员首页_交易明细按钮")
            // Logged-out users are sent to login instead of the record screen, which needs an
            // account.
            if (!LoginManager.isLoggedIn()) {
                LoginManager.requestLogin(it.context)

            } else {
                VipCardOpenRecordActivity.startActivity(it.context)

            }
        }
    }
}
