/*
 * Lists titles from one of two sources read in parseIntent. A ModuleBean passed in the intent is
 * shown at once in initView. A project id makes CardWorksViewModel load the works, and their title
 * and list then replace what is shown.
 */
package com.naver.linewebtoon.talvono

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityVipCardWorksListBinding
import com.naver.linewebtoon.talvono.repository.api.bean.ModuleBean
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.SingleTypeRecyclerViewAdapter
import com.naver.linewebtoon.talvono.adapter.holder.VipCardWorkListHolder
import com.naver.linewebtoon.talvono.viewmodel.CardWorksViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 会员作品列表: the titles a card or coupon applies to (by project id), or the titles of a
 * recommendation module that the caller passes along.
 */
@AndroidEntryPoint
class VipCardWorksListActivity : Hilt_VipCardWorksListActivity<ActivityVipCardWorksListBinding>() {

    private val viewModel: CardWorksViewModel by viewModels()
    private var projectId: String? = null
    private var module: ModuleBean? = null
    private val adapter = SingleTypeRecyclerViewAdapter(VipCardWorkListHolder::class)

    companion object {
        fun start(context: Context, projectId: String?, module: ModuleBean? = null) {
            val intent = Intent(context, VipCardWorksListActivity::class.java)
            intent.putExtra("projectId", projectId)
            // The module travels as a Serializable extra, which parseIntent reads back with
            // getSerializableExtra.
            intent.putExtra("module", module)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_vip_card_works_list

    override fun parseIntent() {
        projectId = intent.getStringExtra("projectId")
        // A missing extra, or one of another type, gives null, and the page then relies on
        // projectId alone.
        module = intent.getSerializableExtra("module") as? ModuleBean
    }

    override fun initView() {
        mActivityBinding.cardWorksList.layoutManager = LinearLayoutManager(this)
        mActivityBinding.cardWorksList.adapter = adapter
        module?.let {
            mActivityBinding.vipCardWorksTitle.text = it.moduleTitle
            // A null titleList in either source shows an empty list.
            adapter.setData(it.titleList ?: emptyList())
        }
    }

    override fun initEvent() {
        mActivityBinding.vipCardWorksImageBack.setOnClickListener { onBackPressed() }
    }

    override fun observeData() {
        viewModel.cardWorks.observe(this) {
            mActivityBinding.vipCardWorksTitle.text = it.moduleTitle
            adapter.setData(it.titleList ?: emptyList())
        }
        // No request is made without a project id, so with neither extra the page stays empty.
        // Example: when projectId and module are both passed, the module shows first and the
        // loaded works then replace it.
        projectId?.let { viewModel.loadCardWorks(it) }
    }
}
