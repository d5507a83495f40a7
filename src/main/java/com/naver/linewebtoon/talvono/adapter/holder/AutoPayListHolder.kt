package com.naver.linewebtoon.talvono.adapter.holder

import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.AutopayItemBinding
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.setting.model.bean.AutoPay

/**
 * Binds one auto-pay setting row and reports the title number with the new switch state to the
 * adapter's click listener.
 */
class AutoPayListHolder : BaseRecyclerViewHolder<AutopayItemBinding, AutoPay>() {
    override fun AutopayItemBinding.onBind(
        position: Int,
        viewType: Int,
        data: AutoPay
    ) {
        title = data.title
        // Only a value of 1 counts as enabled; any other value shows the switch off.
        autopayItemSwitch.setChecked(data.autoPay == 1)
        autopayItemSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only user-initiated toggles are reported, not programmatic setChecked calls
            if (buttonView.isPressed) {
                // The payload pairs titleNo with isChecked, so the receiver gets the requested
                // state rather than the old one.
                mItemViewClickListener.invoke(
                    buttonView,
                    DataMessage(obj = data.title.titleNo to isChecked)
                )
            }
        }
    }

    override fun getInflateLayoutId(): Int {
        return R.layout.autopay_item
    }
}
