/*
 * Shows every episode of one title in a vertical list with a count and an order toggle, loading
 * them through EpisodeListViewModel with an ORMLite helper. parseArguments reads titleNo, initView
 * binds an adapter over the episodes field, and observeData subscribes and starts the load. Both
 * the toggle and each load keep episodes in display order, so the adapter simply indexes it. The
 * helper taken in observeData is released in onDestroy.
 */
package com.naver.linewebtoon.cn.episode

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.model.EpisodeItem
import com.naver.linewebtoon.cn.episode.viewholder.EpisodeListItemHolder
import com.naver.linewebtoon.cn.episode.viewmodel.EpisodeListViewModel
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.databinding.EpisodeListFragment2Binding
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolderReal
import dagger.hilt.android.AndroidEntryPoint

/**
 * A title's whole episode list on its title page: every episode with its read and last-read
 * marks, in ascending or descending order; tapping one opens the viewer.
 */
@AndroidEntryPoint
class EpisodeListFragment2 : Hilt_EpisodeListFragment2<EpisodeListFragment2Binding>() {

    /**
     * Stays 0 when there are no arguments or no such key; newInstance always sets it.
     */
    private var titleNo = 0
    private var descending = false
    /**
     * Already in display order, reversed when descending, so position n is the nth row shown.
     */
    private var episodes: List<EpisodeItem> = emptyList()
    private lateinit var viewModel: EpisodeListViewModel

    override fun getLayoutId() = R.layout.episode_list_fragment2

    override fun parseArguments() {
        titleNo = arguments?.getInt(TITLE_NO) ?: 0
    }

    override fun initView(binding: EpisodeListFragment2Binding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = episodes.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val holder = EpisodeListItemHolder()
                // A tap reports its EpisodeItem in message.obj, and other payloads are ignored.
                // Inside EpisodeDetailActivity the host opens the episode itself; elsewhere the
                // viewer starts straight away for titleNo.
                holder.initHolder(parent, DataMessage()) { _, message ->
                    (message.obj as? EpisodeItem)?.let {
                        (requireActivity() as? EpisodeDetailActivity)?.openEpisode(it.episodeNo)
                                ?: WebtoonViewerActivity.open(requireActivity(), titleNo, it.episodeNo, false, ForwardType.TITLE_DETAIL)
                    }
                }
                return holder.getViewHolder()
            }

            @Suppress("UNCHECKED_CAST")
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder as BaseRecyclerViewHolderReal<*, EpisodeItem>).onBind(position, 0, episodes[position])
            }
        }
        binding.orderBtn.setOnClickListener {
            // Flips the order without a reload: the shown list is reversed, so [1, 2, 3] becomes
            // [3, 2, 1], and the button's selected state tracks descending.
            descending = !descending
            it.isSelected = descending
            episodes = episodes.reversed()
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun observeData() {
        viewModel = ViewModelProvider(this).get(EpisodeListViewModel::class.java)
        // For each result, a null episodeList counts as empty and the current order is applied
        // again, so a reload keeps it; the count always shows the full size.
        viewModel.episodeListLiveData.observe(viewLifecycleOwner) { result ->
            val list = result.episodeList ?: emptyList()
            episodes = if (descending) list.reversed() else list
            mFragmentBinding.allEpisodeCount.text = getString(R.string.episode_list_count, list.size)
            mFragmentBinding.recyclerView.adapter?.notifyDataSetChanged()
            // Scrolls to the last-read episode. With none, indexOfFirst gives -1 and coerceAtLeast
            // turns it into 0, the top.
            mFragmentBinding.recyclerView.scrollToPosition(episodes.indexOfFirst { it.isLastRead }.coerceAtLeast(0))
        }
        // OpenHelperManager counts references, so this getHelper is paired with the releaseHelper
        // in onDestroy.
        viewModel.getEpisodeList(titleNo, OpenHelperManager.getHelper(requireContext(), OrmLiteOpenHelper::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is assigned just before getHelper, so this check releases only when a helper
        // was taken.
        if (::viewModel.isInitialized) {
            OpenHelperManager.releaseHelper()
        }
    }

    companion object {
        private const val TITLE_NO = "titleNo"

        @JvmStatic
        fun newInstance(titleNo: Int) = EpisodeListFragment2().apply {
            arguments = Bundle().apply { putInt(TITLE_NO, titleNo) }
        }
    }
}
