/*
 * Shows the VIP benefit list in a RecyclerView whose adapter is fed each VipInfoViewModel result;
 * every resume and every retry tap asks for the info again with the argument "all". Load errors
 * show the retry view, and a first-pay tip bar appears only for members without VIP status.
 */
package com.naver.linewebtoon.vip

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.VipCardFragmentBinding
import com.naver.linewebtoon.mvvmbase.other.LoadState
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.talvono.viewmodel.VipInfoViewModel
import com.naver.linewebtoon.vip.adapter.VipFragmentTabAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The VIP tab: the member's VIP benefits, loaded each time the tab is shown.
 */
@AndroidEntryPoint
class VipTabFragment : Hilt_VipTabFragment<VipCardFragmentBinding>() {

    private val viewModel: VipInfoViewModel by viewModels()

    /**
     * arg1 is the VIP tab page name, so VipStatusChecker.isVip is true for this adapter's rows.
     */
    private val tabAdapter = VipFragmentTabAdapter(mDataMessage = DataMessage(arg1 = VipStatusChecker.VIP_TAB_PAGE))

    override fun getLayoutId() = R.layout.vip_card_fragment

    override fun initView() {
        mFragmentBinding.vipCardBenefitRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mFragmentBinding.vipCardBenefitRecyclerView.adapter = tabAdapter
        // The error view's download suggestion stays hidden, so only retry is offered.
        mFragmentBinding.cardHomeRetryOnError.suggestDownload.isVisible = false
    }

    override fun initEvent() {
        mFragmentBinding.cardHomeRetryOnError.retry.setOnClickListener { viewModel.getVipInfo("all") }
    }

    override fun observeData() {
        viewModel.loadState.observe(viewLifecycleOwner) {
            // Shown for ERROR and hidden for any other state, so a later success clears it.
            mFragmentBinding.cardHomeRetryOnError.root.isVisible = it.first == LoadState.ERROR
        }
        viewModel.vipInfo.observe(viewLifecycleOwner) { bean ->
            val vip = bean.vip
            // Needs VIP data, a false vipStatus and non-empty tips; the text is set even while the
            // bar is hidden.
            mFragmentBinding.vipCardBenefitFirstPay.isVisible = vip != null && !vip.vipStatus && vip.firstBottomTips.isNotEmpty()
            mFragmentBinding.vipCardBenefitFirstPayText.text = vip?.firstBottomTips
            tabAdapter.updateVipBean(bean)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the list current when the member comes back to the tab.
        viewModel.getVipInfo("all")
    }
}
