/*
 * Takes the NovelEpisodeListViewModel scoped to its host activity, so it sees the data the
 * activity loaded, which the episode tab uses too. Observers tied to the view's lifecycle fill in
 * the author, the synopsis, the follow and alarm labels and the read button's label. Follow and
 * alarm ask the view model to flip the current value once the user is logged in. Reading goes
 * through the activity so that its forward data travels to the reader.
 */
package com.naver.linewebtoon.novel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.novel.viewmodel.NovelEpisodeListViewModel

/**
 * The info tab of a novel's page: author, synopsis, follow, update alarm, and reading on from the
 * last read episode (or from the first).
 */
class NovelEpisodeInfoFragment : Hilt_NovelEpisodeInfoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.novel_episode_info_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast means this fragment works only inside NovelEpisodeListActivity; in any other
        // host it throws.
        val activity = requireActivity() as NovelEpisodeListActivity
        val viewModel = ViewModelProvider(activity).get(NovelEpisodeListViewModel::class.java)
        val author = view.findViewById<TextView>(R.id.novel_author)!!
        val synopsis = view.findViewById<TextView>(R.id.novel_synopsis)!!
        val follow = view.findViewById<TextView>(R.id.novel_follow)!!
        val alarm = view.findViewById<TextView>(R.id.novel_alarm)!!
        val read = view.findViewById<TextView>(R.id.novel_read)!!
        viewModel.novelInfo.observe(viewLifecycleOwner) {
            author.text = it.authorName
            synopsis.text = it.synopsis
        }
        viewModel.favorite.observe(viewLifecycleOwner) {
            follow.setText(if (it) R.string.novel_followed else R.string.novel_follow)
        }
        viewModel.alarm.observe(viewLifecycleOwner) {
            alarm.setText(if (it) R.string.novel_alarm_on else R.string.novel_alarm_off)
        }
        viewModel.recentEpisode.observe(viewLifecycleOwner) {
            // A null recent episode means nothing has been read yet, hence the read-first label.
            read.setText(if (it == null) R.string.novel_read_first else R.string.novel_read_on)
        }
        follow.setOnClickListener {
            // Without a login, the request is handed to LoginManager and the follow value stays as
            // it is.
            if (!LoginManager.isLoggedIn()) {
                LoginManager.requestLogin(activity)
                return@setOnClickListener
            }
            // A value not yet loaded (null) counts as off, so the first tap asks to follow.
            viewModel.setFavorite(activity.novelId, viewModel.favorite.value != true)
        }
        alarm.setOnClickListener {
            if (!LoginManager.isLoggedIn()) {
                LoginManager.requestLogin(activity)
                return@setOnClickListener
            }
            // Same rule as follow: null or false becomes true.
            viewModel.setAlarm(activity.novelId, viewModel.alarm.value != true)
        }
        read.setOnClickListener {
            // 0: the reader opens the last read episode, or the one the server picks.
            activity.openEpisode(viewModel.recentEpisode.value?.episodeNo ?: 0)
        }
    }
}
