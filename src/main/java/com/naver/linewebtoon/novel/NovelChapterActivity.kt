/*
 * Reads the novel and current episode numbers from the intent, asks NovelChapterViewModel for the
 * episode list, and repaints whenever the name, episodes, read numbers or order flag change. The
 * three list observers all call show, which rebuilds from the view model's current values, so the
 * order in which results arrive doesn't matter. The sort button only flips the flag in the view
 * model; the reversing happens here. Picking a row starts the reader and closes this screen.
 */
package com.naver.linewebtoon.novel

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisode
import com.naver.linewebtoon.novel.viewmodel.NovelChapterViewModel

/**
 * A novel's chapters, the ones read on this device marked, in either order; a tap reads one.
 * Its binding (ActivityNovelChapterBinding) joins once its list view class compiles, so the views
 * are looked up by their ids.
 */
class NovelChapterActivity : Hilt_NovelChapterActivity<ViewDataBinding>() {

    private var novelId = 0
    private var episodeNo = 0
    private lateinit var viewModel: NovelChapterViewModel
    private val adapter = ChapterAdapter()

    override fun getLayoutId(): Int = R.layout.activity_novel_chapter

    override fun parseIntent() {
        // Both are 0 when the extra is missing; episodeNo only decides which row is shown as
        // selected.
        novelId = intent.getIntExtra(EXTRA_NOVEL_ID, 0)
        episodeNo = intent.getIntExtra(EXTRA_EPISODE_NO, 0)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(NovelChapterViewModel::class.java)
        findViewById<RecyclerView>(R.id.novelChapterRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NovelChapterActivity.adapter
        }
    }

    override fun initEvent() {
        findViewById<View>(R.id.novelChapterImageBack)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.novelChapterImageSort)!!.setOnClickListener { viewModel.reverseEpisodeList() }
    }

    override fun observeData() {
        viewModel.novelName.observe(this) { findViewById<TextView>(R.id.novelChapterTextTitle)!!.text = it }
        viewModel.episodeList.observe(this) { show() }
        viewModel.episodeNoList.observe(this) { show() }
        viewModel.reverseOrder.observe(this) { show() }
        // The observers are registered before the load, so every result reaches show.
        viewModel.loadEpisodeList(novelId)
    }

    private fun show() {
        // Before the list loads, the screen shows no rows instead of waiting.
        val episodes = viewModel.episodeList.value ?: emptyList()
        // Only an explicit true reverses; null or false keeps the server's order. Example:
        // episodes 1, 2, 3 with the flag on show as 3, 2, 1.
        adapter.episodes = if (viewModel.reverseOrder.value == true) episodes.reversed() else episodes
        // A set makes the read check per row a lookup; with read numbers [1, 3], rows 1 and 3 say
        // read and row 2 says unread.
        adapter.read = viewModel.episodeNoList.value?.toSet() ?: emptySet()
        // The whole list redraws because the order and the read marks can change together.
        adapter.notifyDataSetChanged()
    }

    private inner class ChapterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var episodes: List<NovelEpisode> = emptyList()
        var read: Set<Int> = emptySet()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.novel_episode_list_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val episode = episodes[position]
            holder.itemView.findViewById<TextView>(R.id.novel_episode_title)!!.text = episode.novelEpisodeTitle
            holder.itemView.findViewById<TextView>(R.id.novel_episode_state)!!.setText(
                if (episode.novelEpisodeNo in read) R.string.novel_episode_read else R.string.novel_episode_unread)
            // Selected marks the episode this screen was opened from, separately from the read
            // marks.
            holder.itemView.isSelected = episode.novelEpisodeNo == episodeNo
            holder.itemView.setOnClickListener {
                // No forward page, module or type is passed on from this screen.
                NovelViewerActivity.startActivity(this@NovelChapterActivity, novelId, episode.novelEpisodeNo, null, null, null)
                // Finishing means that pressing back in the reader doesn't return to this list.
                finish()
            }
        }

        override fun getItemCount(): Int = episodes.size
    }

    companion object {
        const val EXTRA_NOVEL_ID = "novelId"
        const val EXTRA_EPISODE_NO = "novelEpisodeNo"

        fun startActivity(context: Context, novelId: Int, episodeNo: Int) {
            context.startActivity(Intent(context, NovelChapterActivity::class.java)
                .putExtra(EXTRA_NOVEL_ID, novelId)
                .putExtra(EXTRA_EPISODE_NO, episodeNo))
        }
    }
}
