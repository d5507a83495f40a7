/*
 * Shares NovelEpisodeListViewModel with its host activity and the info tab. Two observers feed
 * EpisodeAdapter, and each passes the other LiveData's current value, so whichever of the episodes
 * and the read numbers arrives last renders both. A tap goes through the activity's openEpisode so
 * the forward data reaches the reader.
 */
package com.naver.linewebtoon.novel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisode
import com.naver.linewebtoon.novel.viewmodel.NovelEpisodeListViewModel

/**
 * The episode tab of a novel's page: every episode, marked once read on this device; a tap opens
 * it in the reader.
 */
class NovelEpisodeListFragment : Hilt_NovelEpisodeListFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.novel_episode_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast ties this fragment to NovelEpisodeListActivity.
        val activity = requireActivity() as NovelEpisodeListActivity
        val viewModel = ViewModelProvider(activity).get(NovelEpisodeListViewModel::class.java)
        val adapter = EpisodeAdapter { activity.openEpisode(it.novelEpisodeNo) }
        view.findViewById<RecyclerView>(R.id.novel_episode_recycler)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // readEpisodeNoList may still be null here; setEpisodes treats that as nothing read.
        viewModel.episodeList.observe(viewLifecycleOwner) { adapter.setEpisodes(it, viewModel.readEpisodeNoList.value) }
        viewModel.readEpisodeNoList.observe(viewLifecycleOwner) { adapter.setEpisodes(viewModel.episodeList.value, it) }
    }

    private class EpisodeAdapter(val onClick: (NovelEpisode) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var episodes: List<NovelEpisode> = emptyList()
        private var read: Set<Int> = emptySet()

        /**
         * Nulls become empty and the read list becomes a set. Example: episodes 1 to 3 with read
         * [2, 2] give the set {2}, so row 2 reads "read" and is activated while rows 1 and 3 are
         * unread.
         */
        fun setEpisodes(episodes: List<NovelEpisode>?, read: List<Int>?) {
            this.episodes = episodes ?: emptyList()
            this.read = read?.toSet() ?: emptySet()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.novel_episode_list_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val episode = episodes[position]
            holder.itemView.findViewById<TextView>(R.id.novel_episode_title)!!.text = episode.novelEpisodeTitle
            holder.itemView.findViewById<TextView>(R.id.novel_episode_state)!!.setText(
                if (episode.novelEpisodeNo in read) R.string.novel_episode_read else R.string.novel_episode_unread)
            // Activated lets the row's background show the read state; this list marks no current
            // episode.
            holder.itemView.isActivated = episode.novelEpisodeNo in read
            holder.itemView.setOnClickListener { onClick(episode) }
        }

        override fun getItemCount(): Int = episodes.size
    }
}
