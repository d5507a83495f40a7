/*
 * Sets up the auto-purchase page: both vertical lists get a layout manager when the view is built,
 * and the back arrow closes the page.
 */
package com.naver.linewebtoon.talvono

import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityAutopayNewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 自动购买设置: the titles set to buy their next episode by themselves, and the order of the
 * payment sources.
 */
@AndroidEntryPoint
class AutoPayActivity : Hilt_AutoPayActivity<ActivityAutopayNewBinding>() {

    override fun getLayoutId() = R.layout.activity_autopay_new

    override fun initView() {
        // Each list needs its own LinearLayoutManager, because one layout manager can be attached
        // to only one RecyclerView.
        mActivityBinding.autoPayRecyclerView.layoutManager = LinearLayoutManager(this)
        mActivityBinding.payOrderRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initEvent() {
        mActivityBinding.autoPayImageBack.setOnClickListener { onBackPressed() }
    }
}
