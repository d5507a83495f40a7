/*
 * Shows the coupon use log. The activity-scoped CardConsumeViewModel fetches a page, its
 * cardConsumes list goes into a single-holder adapter, and its load state toggles the retry and
 * no-data views. The first request is made in observeData, and the retry button repeats exactly
 * the same request.
 */
package com.naver.linewebtoon.talvono

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityCardConsumeListBinding
import com.naver.linewebtoon.mvvmbase.other.LoadState
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.SingleTypeRecyclerViewAdapter
import com.naver.linewebtoon.talvono.adapter.holder.CardConsumeListHolder
import com.naver.linewebtoon.talvono.viewmodel.CardConsumeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 卡券使用记录: the coupon use log; an empty log shows the no-data text, a failed load the retry block.
 */
@AndroidEntryPoint
class CardConsumeListActivity : Hilt_CardConsumeListActivity<ActivityCardConsumeListBinding>() {

    private val viewModel: CardConsumeViewModel by viewModels()
    private val adapter = SingleTypeRecyclerViewAdapter(CardConsumeListHolder::class)

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CardConsumeListActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_card_consume_list

    override fun initView() {
        mActivityBinding.cardConsumeRecyclerView.layoutManager = LinearLayoutManager(this)
        mActivityBinding.cardConsumeRecyclerView.adapter = adapter
        // The shared retry block also carries a download suggestion, which this page never shows.
        mActivityBinding.cardConsumeRetryOnError.suggestDownload.isVisible = false
    }

    override fun initEvent() {
        mActivityBinding.cardConsumeImageBack.setOnClickListener { onBackPressed() }
        mActivityBinding.cardConsumeRetryOnError.retry.setOnClickListener { viewModel.loadCardConsumes(1, 20, 0) }
    }

    override fun observeData() {
        viewModel.loadState.observe(this) {
            // Each view is checked against its own state, so a content state hides both the retry
            // block and the no-data text.
            mActivityBinding.cardConsumeRetryOnError.root.isVisible = it.first == LoadState.ERROR
            mActivityBinding.cardConsumeNoData.isVisible = it.first == LoadState.EMPTY
        }
        viewModel.cardConsumes.observe(this) { adapter.setData(it) }
        // This asks for page 1 with 20 rows and search type 0. Because it is page 1, an empty
        // answer counts as empty rather than content in the view model.
        viewModel.loadCardConsumes(1, 20, 0)
    }
}
