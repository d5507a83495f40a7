/*
 * Lists the member's cards and coupons, with CardInfoListViewModel feeding a single-holder
 * adapter. It reuses the coupon-log layout, so initView retitles it and hides the sort button. The
 * list is fetched in onResume rather than at creation, so coming back to the page always fetches
 * it again.
 */
package com.naver.linewebtoon.talvono

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityCardConsumeListBinding
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.SingleTypeRecyclerViewAdapter
import com.naver.linewebtoon.talvono.adapter.holder.CardPackageEnableCardHolder
import com.naver.linewebtoon.talvono.viewmodel.CardInfoListViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 我的卡券包: the member's cards and coupons, opened from the VIP home header.
 */
@AndroidEntryPoint
class CardPackageActivity : Hilt_CardPackageActivity<ActivityCardConsumeListBinding>() {

    private val viewModel: CardInfoListViewModel by viewModels()
    private val adapter = SingleTypeRecyclerViewAdapter(CardPackageEnableCardHolder::class)

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CardPackageActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_card_consume_list

    override fun initView() {
        mActivityBinding.cardConsumeTitle.setText(R.string.card_package_title)
        // The sort button gets no click listener on this page, and GONE makes it take no space in
        // the layout.
        mActivityBinding.cardConsumeSortBtn.visibility = android.view.View.GONE
        mActivityBinding.cardConsumeRecyclerView.layoutManager = LinearLayoutManager(this)
        mActivityBinding.cardConsumeRecyclerView.adapter = adapter
    }

    override fun observeData() {
        viewModel.cardInfos.observe(this) { adapter.setData(it) }
    }

    override fun initEvent() {
        mActivityBinding.cardConsumeImageBack.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show as well as on every return, each time posting a fresh list to
        // cardInfos.
        viewModel.loadCardInfos()
    }
}
