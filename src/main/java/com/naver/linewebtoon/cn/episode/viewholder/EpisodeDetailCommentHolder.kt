package com.naver.linewebtoon.cn.episode.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.LineWebtoonApplication
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailComment
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.databinding.EpisodeDetailCommentHolderBinding
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.onThrottleClick

class EpisodeDetailCommentHolder(private val binding: EpisodeDetailCommentHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Opens the viewer with the application context rather than the view's context.
     */
    private fun openEpisode(titleNo: Int, episodeNo: Int) {
        WebtoonViewerActivity.open(
            LineWebtoonApplication.context,
            titleNo,
            episodeNo,
            false,
            ForwardType.TITLE_DETAIL
        )
    }

    /**
     * Shows up to three comments in fixed slots; extra items are ignored.
     */
    fun bindComments(data: List<EpisodeDetailComment>, titleNo: Int) {
        // An empty list hides all three slots at once; the later branches hide slots 2 and 3
        // again, which is harmless.
        if (data.isNotEmpty()) {
            data[0].let { comment ->
                binding.commentLayout1.run {
                    root.visibility = View.VISIBLE
                    commentWriterText.text = comment.nickname
                    commentDateText.text = comment.commentDate
                    // For example, episodeNo 12 shows as "来自12话".
                    commentEpisodeText.text = "来自${comment.episodeNo}话"
                    commentContentText.text = comment.content
                    // Each click opens the episode that comment came from, not the current one.
                    commentEpisodeText.onThrottleClick {
                        openEpisode(titleNo, comment.episodeNo)
                    }
                }
            }
        } else {
            binding.commentLayout1.root.hide()
            binding.commentLayout2.root.hide()
            binding.commentLayout3.root.hide()
        }

        // With one comment, slots 2 and 3 are hidden here and slot 3 again below.
        if (data.size > 1) {
            data[1].let { comment ->
                binding.commentLayout2.run {
                    root.visibility = View.VISIBLE
                    commentWriterText.text = comment.nickname
                    commentDateText.text = comment.commentDate
                    commentEpisodeText.text = "来自${comment.episodeNo}话"
                    commentContentText.text = comment.content
                    commentEpisodeText.onThrottleClick {
                        openEpisode(titleNo, comment.episodeNo)
                    }
                }
            }
        } else {
            binding.commentLayout2.root.hide()
            binding.commentLayout3.root.hide()
        }

        // Slot 3 is filled only when at least three comments exist.
        if (data.size > 2) {
            data[2].let { comment ->
                binding.commentLayout3.run {
                    root.visibility = View.VISIBLE
                    commentWriterText.text = comment.nickname
                    commentDateText.text = comment.commentDate
                    commentEpisodeText.text = "来自${comment.episodeNo}话"
                    commentContentText.text = comment.content
                    commentEpisodeText.onThrottleClick {
                        openEpisode(titleNo, comment.episodeNo)
                    }
                }
            }
        } else {
            binding.commentLayout3.root.hide()
        }
    }
}
