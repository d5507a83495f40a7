/*
 * Lists the titles of one genre, taken from the intent, under a header with a back button and two
 * sort buttons. parseIntent reads the genre, and initView binds an adapter that reads the titles
 * field. observeData creates the view model, subscribes to its titles and makes the first load.
 * Each sort tap reloads through load, and each update swaps the whole list and redraws it.
 */
package com.naver.linewebtoon.cn.episode

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData
import com.naver.linewebtoon.cn.episode.viewholder.EpisodeDetailGenreListHolder
import com.naver.linewebtoon.cn.episode.viewmodel.EpisodeDetailGenreViewModel
import com.naver.linewebtoon.databinding.EpisodeDetailGenreActivityBinding
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolderReal
import com.naver.linewebtoon.title.WebtoonTitleSortOrder
import dagger.hilt.android.AndroidEntryPoint

/**
 * The titles of a genre, opened from a genre tag of the title page; sorted by popularity or by
 * update, each row opening its title page.
 */
@AndroidEntryPoint
class EpisodeDetailGenreActivity : Hilt_EpisodeDetailGenreActivity<EpisodeDetailGenreActivityBinding>() {

    /**
     * Empty until parseIntent runs, and a missing or null extra also leaves it empty; it is both
     * the header text and the genre sent with every load.
     */
    private var genre = ""
    private lateinit var viewModel: EpisodeDetailGenreViewModel
    /**
     * Backs the adapter; each LiveData update replaces it whole and never changes it in place.
     */
    private var titles: List<EpisodeDetailTitleData> = emptyList()

    override fun getLayoutId() = R.layout.episode_detail_genre_activity

    override fun parseIntent() {
        genre = intent.getStringExtra(GENRE) ?: ""
    }

    override fun initView(binding: EpisodeDetailGenreActivityBinding) {
        binding.title.text = genre
        binding.backImg.setOnClickListener { finish() }
        binding.genreListRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.genreListRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = titles.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val holder = EpisodeDetailGenreListHolder()
                // Each holder gets its own DataMessage and a callback that ignores whatever the
                // holder reports.
                holder.initHolder(parent, DataMessage()) { _, _ -> }
                return holder.getViewHolder()
            }

            // The adapter has one view type and every holder comes from
            // EpisodeDetailGenreListHolder, which is what makes this unchecked cast hold.
            @Suppress("UNCHECKED_CAST")
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder as BaseRecyclerViewHolderReal<*, EpisodeDetailTitleData>).onBind(position, 0, titles[position])
            }
        }
        // Both sort buttons reload through the view model rather than reordering the titles
        // already shown.
        binding.manaOrder.setOnClickListener { load(WebtoonTitleSortOrder.MANA) }
        binding.newOrder.setOnClickListener { load(WebtoonTitleSortOrder.LAST_EP_REGISTER_DATE) }
    }

    override fun observeData() {
        // Must be assigned before load runs, since load calls into it.
        viewModel = ViewModelProvider(this).get(EpisodeDetailGenreViewModel::class.java)
        viewModel.genreTitlesLiveData.observe(this) {
            titles = it
            mActivityBinding.genreListRecyclerView.adapter?.notifyDataSetChanged()
        }
        // The first load is by MANA, so that button starts selected.
        load(WebtoonTitleSortOrder.MANA)
    }

    private fun load(order: WebtoonTitleSortOrder) {
        // Exactly one button ends up selected: MANA marks manaOrder, and any other order marks
        // newOrder.
        mActivityBinding.manaOrder.isSelected = order == WebtoonTitleSortOrder.MANA
        mActivityBinding.newOrder.isSelected = order != WebtoonTitleSortOrder.MANA
        // The order goes as its enum name, e.g. "LAST_EP_REGISTER_DATE" for the newOrder button.
        viewModel.loadGenreTitles(genre, order.name)
    }

    companion object {
        private const val GENRE = "genre"

        @JvmStatic
        fun startActivity(context: Context, genre: String?) {
            val intent = Intent(context, EpisodeDetailGenreActivity::class.java).putExtra(GENRE, genre)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an activity.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
