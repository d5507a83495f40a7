package com.naver.linewebtoon.cn.episode.dialog

import android.widget.TextView
import com.naver.linewebtoon.databinding.PayDialogFragmentPayBinding
import com.naver.linewebtoon.talvono.VipCardHomeActivity
import analytics.AnalyticsTracker

/**
 * 返利文本点击事件
 */
internal class RebateTextClickListener(
    private val binding: PayDialogFragmentPayBinding
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // 跳转至VIP卡页面
        VipCardHomeActivity.startActivity(binding.wholeDiscountText.context)
        AnalyticsTracker.getInstance().trackEvent("付费弹窗_咚咚卡活动购买引导按钮")
    }

}
