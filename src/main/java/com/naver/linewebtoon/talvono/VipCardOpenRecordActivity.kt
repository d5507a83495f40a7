package com.naver.linewebtoon.talvono

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityCardOpenRecordListBinding
import com.naver.linewebtoon.talvono.viewmodel.CardOpenRecordViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 交易明细: the member's card purchase records, opened from the VIP home header.
 */
@AndroidEntryPoint
class VipCardOpenRecordActivity : Hilt_VipCardOpenRecordActivity<ActivityCardOpenRecordListBinding>() {

    private val viewModel: CardOpenRecordViewModel by viewModels()

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, VipCardOpenRecordActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_card_open_record_list

    override fun initEvent() {
        mActivityBinding.cardOpenRecordImageBack.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadCardOpenRecords(1, 20)
    }
}
