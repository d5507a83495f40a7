package com.naver.linewebtoon.talvono.adapter.holder

import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.AdapterVipBenefitHolderFooterBinding
import com.naver.linewebtoon.mvvmbase.extension.DimenUtils
import com.naver.linewebtoon.mvvmbase.extension.setBottomMargin
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder

/**
 * The Boolean picks the footer's bottom margin: true gives 18dp, false gives 68dp.
 */
class VipBenefitFooterHolder : BaseRecyclerViewHolder<AdapterVipBenefitHolderFooterBinding, Boolean>() {
    override fun AdapterVipBenefitHolderFooterBinding.onBind(position: Int, viewType: Int, data: Boolean) {
        val height = if (data) {
            18
        } else 68
        // Converted with DimenUtils.dp so the margin scales with screen density.
        mHolderBinding.root.setBottomMargin(DimenUtils.dp(height))
    }

    override fun getInflateLayoutId(): Int {
        return R.layout.adapter_vip_benefit_holder_footer
    }
}
