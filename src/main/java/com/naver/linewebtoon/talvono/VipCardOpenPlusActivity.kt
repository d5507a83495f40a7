package com.naver.linewebtoon.talvono

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityVipCardOpenPlusBinding
import com.naver.linewebtoon.mvvmbase.other.LoadState
import com.naver.linewebtoon.setting.SettingWebViewActivity
import com.naver.linewebtoon.talvono.viewmodel.CardOpenViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 开通唉唉卡: the card products on sale and the member's VIP state, opened from the VIP home
 * header (forwardPage names the page it came from).
 */
@AndroidEntryPoint
class VipCardOpenPlusActivity : Hilt_VipCardOpenPlusActivity<ActivityVipCardOpenPlusBinding>() {

    private val viewModel: CardOpenViewModel by viewModels()
    private var forwardPage = ""

    companion object {
        fun start(context: Context, forwardPage: String) {
            val intent = Intent(context, VipCardOpenPlusActivity::class.java)
            intent.putExtra("forwardPage", forwardPage)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_vip_card_open_plus

    override fun parseIntent() {
        forwardPage = intent.getStringExtra("forwardPage") ?: ""
    }

    override fun initView() {
        mActivityBinding.vipCardOpenRecyclerView.layoutManager = LinearLayoutManager(this)
        mActivityBinding.cardOpenRetryOnError.suggestDownload.isVisible = false
    }

    override fun initEvent() {
        mActivityBinding.run {
            vipCardOpenImageBack.setOnClickListener { onBackPressed() }
            vipCardOpenHelp.setOnClickListener { SettingWebViewActivity.openVip(this@VipCardOpenPlusActivity) }
            cardOpenRetryOnError.retry.setOnClickListener { refreshData() }
        }
    }

    override fun observeData() {
        viewModel.loadState.observe(this) {
            mActivityBinding.cardOpenRetryOnError.root.isVisible = it.first == LoadState.ERROR
        }
    }

    private fun refreshData() {
        viewModel.loadCardProducts()
        viewModel.loadVipData()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }
}
