/*
 * Drives the VIP home page from VipInfoViewModel. Each vipInfo result goes to bindVipInfo, which
 * hands the whole bean to the benefit adapter and then sets the first-pay bar from bean.vip. The
 * load state only toggles the retry block. Both the retry button and onResume request the same
 * "all" info, so returning from another page shows fresh data.
 */
package com.naver.linewebtoon.talvono

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityVipCardBenefitBinding
import com.naver.linewebtoon.mvvmbase.other.LoadState
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import com.naver.linewebtoon.talvono.viewmodel.VipInfoViewModel
import com.naver.linewebtoon.vip.VipStatusChecker
import com.naver.linewebtoon.vip.adapter.VipFragmentTabAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 会员卡首页: the member's VIP benefits (the rows of the VIP tab, named by this page), opened
 * from the title page and the pay dialog. Loads the VIP info on every resume; a failed load shows
 * the retry block.
 */
@AndroidEntryPoint
class VipCardHomeActivity : Hilt_VipCardHomeActivity<ActivityVipCardBenefitBinding>() {

    private val viewModel: VipInfoViewModel by viewModels()
    /**
     * Created with the field, before onCreate, which works because the adapter's constructor takes
     * no context.
     */
    private val benefitAdapter = VipFragmentTabAdapter(mDataMessage = DataMessage(arg1 = VipStatusChecker.VIP_TAB_PAGE))

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, VipCardHomeActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_vip_card_benefit

    override fun initView() {
        mActivityBinding.run {
            vipCardBenefitRecyclerView.layoutManager = LinearLayoutManager(this@VipCardHomeActivity)
            vipCardBenefitRecyclerView.adapter = benefitAdapter
            cardHomeRetryOnError.suggestDownload.isVisible = false
        }
    }

    override fun initEvent() {
        mActivityBinding.vipCardBenefitImageBack.setOnClickListener { onBackPressed() }
        mActivityBinding.cardHomeRetryOnError.retry.setOnClickListener { viewModel.getVipInfo("all") }
    }

    override fun observeData() {
        viewModel.loadState.observe(this) {
            mActivityBinding.cardHomeRetryOnError.root.isVisible = it.first == LoadState.ERROR
        }
        viewModel.vipInfo.observe(this) { bindVipInfo(it) }
    }

    private fun bindVipInfo(bean: VipBean) {
        // The adapter gets the bean even when bean.vip is null; only the first-pay bar below
        // depends on vip.
        benefitAdapter.updateVipBean(bean)
        val vip = bean.vip
        mActivityBinding.run {
            // The first-pay bar is for members without a card.
            vipCardBenefitFirstPay.isVisible = vip != null && !vip.vipStatus && vip.firstBottomTips.isNotEmpty()
            // When vip is null both texts become null and show nothing, and the bar is already
            // hidden in that case.
            vipCardBenefitFirstPayText.text = vip?.firstBottomTips
            vipCardBenefitFirstPayText2.text = vip?.secondBottomTips
        }
    }

    override fun onResume() {
        super.onResume()
        // The resume right after creation also makes the first request, because observeData makes
        // none of its own.
        viewModel.getVipInfo("all")
    }
}
