package com.naver.linewebtoon.cn.episode.dialog

import android.widget.TextView
import com.naver.linewebtoon.databinding.PayDialogFragmentPayBinding
import com.naver.linewebtoon.episode.viewer.ViewerPreferences

/**
 * 自动确认支付监听
 */
internal class AutoPayClickListener(
    private val binding: PayDialogFragmentPayBinding,
    private val fragment: BuyDialogFragment
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // The selected state of autoBuyText is the toggle's only state; it is read before being
        // flipped.
        if (binding.autoBuyText.isSelected) {
            binding.autoBuyText.isSelected = false
            fragment.updateAutoPay(false)
        } else {
            binding.autoBuyText.isSelected = true
            // The preference is written only when turning auto-buy on; turning it off leaves the
            // stored value to updateAutoPay.
            ViewerPreferences.getInstance().setAutoBuy(true)
            fragment.updateAutoPay(true)
        }
    }

}
