/*
 * Shows the member's card purchase records inside a one-page pager. The page is a RecyclerView
 * created on demand and wired to recordAdapter, which is filled by CardOpenRecordViewModel's
 * results. Records are fetched on every resume, so the list is fetched again whenever the page
 * comes back.
 */
package com.naver.linewebtoon.talvono

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityCardOpenRecordListBinding
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.SingleTypeRecyclerViewAdapter
import com.naver.linewebtoon.talvono.adapter.holder.CardOpenRecordListHolder
import com.naver.linewebtoon.talvono.viewmodel.CardOpenRecordViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 交易明细: the member's card purchase records, opened from the VIP home header.
 */
@AndroidEntryPoint
class VipCardOpenRecordActivity : Hilt_VipCardOpenRecordActivity<ActivityCardOpenRecordListBinding>() {

    private val viewModel: CardOpenRecordViewModel by viewModels()
    private val recordAdapter = SingleTypeRecyclerViewAdapter(CardOpenRecordListHolder::class)

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, VipCardOpenRecordActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_card_open_record_list

    /** The pager's page: the list of purchase records. */
    override fun initView() {
        mActivityBinding.cardOpenRecordPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val list = RecyclerView(parent.context)
                // The page list fills its parent in both directions so that it covers the whole
                // pager.
                list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                list.layoutManager = LinearLayoutManager(parent.context)
                // Every created page shares recordAdapter, so a recreated page shows the records
                // already loaded without another request.
                list.adapter = recordAdapter
                // A bare ViewHolder is enough, because the page has no fields to bind.
                return object : RecyclerView.ViewHolder(list) {}
            }

            // There is nothing to bind here; the list's rows come from recordAdapter.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

            override fun getItemCount() = 1
        }
    }

    override fun observeData() {
        viewModel.cardOpenRecords.observe(this) { recordAdapter.setData(it) }
    }

    override fun initEvent() {
        mActivityBinding.cardOpenRecordImageBack.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // This always asks for page 1 with 20 rows; no later page is requested here.
        viewModel.loadCardOpenRecords(1, 20)
    }
}
