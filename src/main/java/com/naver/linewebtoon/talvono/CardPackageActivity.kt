package com.naver.linewebtoon.talvono

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityCardConsumeListBinding
import com.naver.linewebtoon.talvono.viewmodel.CardInfoListViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 我的卡券包: the member's cards and coupons, opened from the VIP home header.
 */
@AndroidEntryPoint
class CardPackageActivity : Hilt_CardPackageActivity<ActivityCardConsumeListBinding>() {

    private val viewModel: CardInfoListViewModel by viewModels()

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CardPackageActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_card_consume_list

    override fun initView() {
        mActivityBinding.cardConsumeTitle.setText(R.string.card_package_title)
        mActivityBinding.cardConsumeSortBtn.visibility = android.view.View.GONE
    }

    override fun initEvent() {
        mActivityBinding.cardConsumeImageBack.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadCardInfos()
    }
}
