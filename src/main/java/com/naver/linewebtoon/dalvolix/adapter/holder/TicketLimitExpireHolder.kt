package com.naver.linewebtoon.dalvolix.adapter.holder

import android.annotation.SuppressLint
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.HolderMyDalvoLixHeaderBinding
import com.naver.linewebtoon.dalvolix.repository.bean.MemberGarreVioInfo
import com.naver.linewebtoon.mvvmbase.extension.formatCount
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.setting.SettingWebViewActivity

/**
 * Binds the header with the member's monthly pass total and, when some passes are close to
 * expiring, a countdown line.
 */
class TicketLimitExpireHolder :
    BaseRecyclerViewHolder<HolderMyDalvoLixHeaderBinding, MemberGarreVioInfo>() {
    @SuppressLint("SetTextI18n")
    override fun HolderMyDalvoLixHeaderBinding.onBind(
        position: Int,
        count: Int,
        data: MemberGarreVioInfo
    ) {
        acquireTicket.throttleClick {
            SettingWebViewActivity.startAcquireTicket(it.context)
        }
        ticketNumber.text = data.passCount.formatCount()

        if (data.adventPassCount > 0) {
            ticketExpire.show()
            // adventPassTime is read as milliseconds; float division keeps anything under one day
            // (86400000 ms) on the "expires tomorrow" text.
            if ((data.adventPassTime / 86400000f) < 1) {
                ticketExpire.text = data.adventPassCount.formatCount() + "张月票明天过期"
            } else {
                // Integer division truncates, so 1.9 days (164160000 ms) shows as 1 day.
                val days = data.adventPassTime / 86400000
                ticketExpire.text =
                    data.adventPassCount.formatCount() + "张月票" + days + "天后过期"
            }
        } else ticketExpire.hide()
    }

    override fun getInflateLayoutId() = R.layout.holder_my_month_ticket_header
}
