/*
 * Shows a genre's titles in one RecyclerView whose row 0 is the GenreListSortHolder filter header
 * and whose later rows are titles. Filter state lives in the shared GenreSortStore.sort:
 * parseArguments sets its genre code, the header binds from it, and header changes send the chosen
 * GenreSort to loadGenreTitles. The view model's two LiveData streams fill the genre display names
 * and the title list, each rebinding the whole list. A row tap opens the novel episode list or the
 * episode page, passing the forward type from the arguments.
 */
package com.naver.linewebtoon.title.genre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.common.util.ImageUrlUtils
import com.naver.linewebtoon.databinding.GenreListItemHolderBinding
import com.naver.linewebtoon.databinding.GenrePageFragmentBinding
import com.naver.linewebtoon.novel.NovelEpisodeListActivity
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolderReal
import com.naver.linewebtoon.title.genre.model.GenreItem
import com.naver.linewebtoon.title.genre.model.GenreSort
import com.naver.linewebtoon.title.genre.viewmodel.GenreListViewModel
import com.naver.linewebtoon.title.genre.viewmodel.GenreSortStore
import dagger.hilt.android.AndroidEntryPoint

/**
 * The titles of a genre (argument "genre", "ALL" for every genre) under the filter header of
 * GenreListSortHolder; each row opens its title page (a novel's episode list for novels).
 */
@AndroidEntryPoint
class GenreListFragment : Hilt_GenreListFragment<GenrePageFragmentBinding>() {

    private lateinit var viewModel: GenreListViewModel
    private var items: List<GenreItem> = emptyList()
    private var genreNames: Map<String, String> = emptyMap()
    private var forwardType: ForwardType? = null

    override fun getLayoutId() = R.layout.genre_page_fragment

    override fun parseArguments() {
        // No arguments or no "genre" falls back to "ALL"; the code goes into the shared store, so
        // every other reader of that store sees it too.
        GenreSortStore.sort.gnCode = arguments?.getString("genre") ?: "ALL"
        // A missing or non-ForwardType value leaves forwardType null, and taps then pass a null
        // page and module.
        forwardType = arguments?.getSerializable("forward_type") as? ForwardType
    }

    override fun initView(binding: GenrePageFragmentBinding) {
        binding.genreRV.layoutManager = LinearLayoutManager(context)
        binding.genreRV.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // One extra row for the header, so an empty list still shows the filter.
            override fun getItemCount() = items.size + 1

            override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                if (viewType == 0) {
                    val holder = GenreListSortHolder()
                    // The callback reads viewModel, which only observeData sets, so a filter
                    // change works only once observeData has run.
                    holder.initHolder(parent, DataMessage()) { _, data -> viewModel.loadGenreTitles(data.obj as GenreSort) }
                    return holder.getViewHolder()
                }
                return ItemHolder(GenreListItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            @Suppress("UNCHECKED_CAST")
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is ItemHolder) {
                    // Positions are shifted by the header: position 3 shows items[2].
                    holder.bind(items[position - 1])
                } else {
                    (holder as BaseRecyclerViewHolderReal<*, GenreSort>).onBind(position, 0, GenreSortStore.sort)
                }
            }
        }
    }

    override fun observeData() {
        viewModel = ViewModelProvider(this).get(GenreListViewModel::class.java)
        viewModel.genreCategoryLiveData.observe(viewLifecycleOwner) { genres ->
            genreNames = genres.associate { it.code to it.name }
            // Names can arrive after the titles, so rows are rebound to replace raw genre codes
            // with names.
            mFragmentBinding.genreRV.adapter?.notifyDataSetChanged()
        }
        viewModel.genreWrapperLiveData.observe(viewLifecycleOwner) {
            // A null genreList empties the list and leaves only the header.
            items = it.genreList ?: emptyList()
            mFragmentBinding.genreRV.adapter?.notifyDataSetChanged()
        }
        // Both loads start on every observeData call; the titles use whatever the store holds,
        // including the genre code set in parseArguments.
        viewModel.loadGenreCategories()
        viewModel.loadGenreTitles(GenreSortStore.sort)
    }

    private inner class ItemHolder(val binding: GenreListItemHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GenreItem) {
            binding.titleName.text = item.title
            // Falls back to the raw code when the categories have not loaded yet or lack that
            // code.
            binding.genreName.text = genreNames[item.genreName] ?: item.genreName
            binding.likeitCount.text = item.likeitCount.toString()
            binding.description.text = item.synopsis
            binding.genreHideLayout.visibility = if (item.isShowTeenagerHideIcon()) View.VISIBLE else View.GONE
            Glide.with(binding.titleThumbnail).load(ImageUrlUtils.getThumbnailUrl(item.thumbnail)).into(binding.titleThumbnail)
            binding.itemRoot.setOnClickListener {
                if (item.titleType == 2) {
                    NovelEpisodeListActivity.startActivity(it.context, item.titleNo, 1, forwardType?.forwardPage, forwardType?.getForwardModule)
                } else {
                    EpisodeDetailActivity.start(it.context, item.titleNo, forwardType)
                }
            }
        }
    }
}
