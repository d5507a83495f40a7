/*
 * Reads titleNo and episodeNo from the intent, asks SoldOutWebtoonViewModel to load them, and
 * draws the result when its LiveData changes. Each non-null result sets the title text and
 * installs a new RecyclerView adapter. Row creation and binding are handed to a ToonImageAdapter
 * built for that data.
 */
package com.naver.linewebtoon.my

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calrodor.ToonImageAdapter
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.common.enums.TitleType
import com.naver.linewebtoon.databinding.ActivitySoldOutWebtoonBinding
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import com.naver.linewebtoon.episode.viewer.vertical.ToonImageViewHolder
import com.naver.linewebtoon.my.repository.viewmodel.SoldOutWebtoonViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A sold-out episode, read from the intent's titleNo and episodeNo: its title over its images.
 */
@AndroidEntryPoint
class SoldOutWebtoonActivity : Hilt_SoldOutWebtoonActivity<ActivitySoldOutWebtoonBinding>() {

    override fun getLayoutId() = R.layout.activity_sold_out_webtoon

    override fun initView(binding: ActivitySoldOutWebtoonBinding) {
        binding.imageBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val viewModel = ViewModelProvider(this).get(SoldOutWebtoonViewModel::class.java)
        // Bound to this activity's lifecycle. A null value, the view model's failure signal, is
        // skipped, so the screen stays empty.
        viewModel.viewerData.observe(this) { data -> data?.let { show(binding, it) } }
        // A missing extra arrives as 0.
        viewModel.load(intent.getIntExtra("titleNo", 0), intent.getIntExtra("episodeNo", 0))
    }

    private fun show(binding: ActivitySoldOutWebtoonBinding, data: EpisodeViewerData) {
        binding.textTitle.text = data.episodeTitle
        val images = ToonImageAdapter(this, TitleType.WEBTOON, data, null)
        // A new adapter each time, so rows always match the latest data.
        binding.recyclerView.adapter = object : RecyclerView.Adapter<ToonImageViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = images.createViewHolder(parent)
            override fun onBindViewHolder(holder: ToonImageViewHolder, position: Int) = images.bindPosition(holder, position)
            // A null image list shows no rows.
            override fun getItemCount() = data.imageInfoList?.size ?: 0
        }
    }
}
