package com.naver.linewebtoon.cn.episode.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.rating.RatingView
import app.rating.StarScoreSubmitter
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailGenreActivity
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData
import com.naver.linewebtoon.common.network.UrlHelper
import com.naver.linewebtoon.common.util.CountFormatter
import com.naver.linewebtoon.common.util.ExpandableTextViewHelper
import com.naver.linewebtoon.databinding.EpisodeDetailHeaderHolderBinding
import com.naver.linewebtoon.episode.viewer.ViewerType
import com.naver.linewebtoon.mvvmbase.extension.DimenUtils
import com.naver.linewebtoon.mvvmbase.extension.gone
import com.naver.linewebtoon.mvvmbase.extension.setOnClickListenerWithDelay
import com.naver.linewebtoon.mvvmbase.extension.setOnThrottledClickListener
import com.naver.linewebtoon.mvvmbase.extension.visible
import com.naver.linewebtoon.talvono.VipCardHomeActivity
import titleview.TitleBadges
import analytics.AnalyticsTracker

class EpisodeDetailHeaderHolder(
    private val binding: EpisodeDetailHeaderHolderBinding,
) : RecyclerView.ViewHolder(binding.root), RatingView {
    private var expanded = false
    private var titleNo: Int = 0

    /**
     * Status is compared case-insensitively; any other value, including null, matches no branch
     * and leaves the views as a previous bind set them.
     */
    private fun updateSerialStatus(binding: EpisodeDetailHeaderHolderBinding, data: EpisodeDetailTitleData) {
        when {
            "TERMINATION".equals(data.restTerminationStatus, ignoreCase = true) -> {//完结
                binding.titleSerialStatus.text = "已完结"
                gone(binding.dividerLine)
                gone(binding.updateDay)
            }

            "REST".equals(data.restTerminationStatus, ignoreCase = true) -> { //暂停更新
                binding.titleSerialStatus.text = "暂停更新"
                visible(binding.titleSerialStatus)
                gone(binding.dividerLine)
                gone(binding.updateDay)

            }

            "SERIES".equals(data.restTerminationStatus, ignoreCase = true) -> {//连载中
                binding.titleSerialStatus.text = "连载中"
                visible(binding.titleSerialStatus)
                // The divider only separates status from the update day, so both appear or hide
                // together.
                if (!data.updateKeyChnStr.isNullOrEmpty()) {
                    binding.updateDay.text = data.updateKeyChnStr
                    visible(binding.dividerLine)
                    visible(binding.updateDay)
                } else {
                    gone(binding.dividerLine)
                    gone(binding.updateDay)
                }
            }
        }
    }

    private fun showScoreDialog(view: View?) {
        // Without a login the score dialog is never opened; the login request takes its place.
        val isSignIn = LoginManager.isLoggedIn()
        if (!isSignIn) {
            LoginManager.requestLogin(view?.context)
            return
        }
        // The submitter gets this holder as its RatingView, so the URLs it builds use the titleNo
        // stored by the latest bind.
        StarScoreSubmitter(this, titleNo, view?.context).loadMyScore()
    }

    fun bind(data: EpisodeDetailTitleData, titleNo: Int) {
        this.titleNo = titleNo
        binding.titleName.text = data.title
        TitleBadges.enableMarquee(binding.titleName)
        updateSerialStatus(binding, data)
        // The average is on a ten-point scale while the rating bar shows five stars, so it is
        // halved; an average of 8.6 shows 4.3 stars.
        val score = data.starScoreAverage / 2
        binding.episodeRatingBar.setRating(score)
        visible(binding.episodeRatingBar)

        // The label shows the raw ten-point average, not the halved star value, so the text and
        // the bar differ by a factor of two.
        val scoreText = CountFormatter.getNumberFormat().format(data.starScoreAverage)
        binding.scoreText.text = scoreText
        visible(binding.scoreText)
        visible(binding.scoreImg)
        binding.scoreText.setOnThrottledClickListener {
            AnalyticsTracker.getInstance().onEvent("新阅读详情页_评分按钮")
            showScoreDialog(it)
        }
        // 没有作者，或者作者和画手一样
        if (!(data.writingAuthorName == data.pictureAuthorName)) {
            binding.writerText.text = "作者：" + (data.writingAuthorName ?: "") +"/"+ (data.pictureAuthorName ?: "")
        } else {
            binding.writerText.text = "作者：" + (data.writingAuthorName ?: "")
        }

        // The expanded flag outlives a rebind of this holder, so a recycled or refreshed header
        // keeps the synopsis open or collapsed as the reader left it; the helper callback is the
        // only thing that sets it.
        if (!expanded) {
            ExpandableTextViewHelper.setExpandableText(
                data.synopsis.trim(),
                binding.descText,
                binding.expandLayout,
                3,
                binding.expandText,
                binding.expandArrow
            ) { expanded = it }
            binding.expandText.text = ("展开")
            binding.expandArrow.setImageResource(R.drawable.episode_desc_down_arrow)
            binding.descText.isSelected = false
        } else {
            binding.descText.text = data.synopsis.trim()
            binding.expandText.text = "收起"
            binding.expandArrow.setImageResource(R.drawable.episode_desc_up_arrow)
            binding.descText.isSelected = true
        }
        // Labels are built as new views on every bind, so the container must be emptied first or a
        // recycled holder would stack duplicate tags.
        binding.labelContainer.removeAllViews()

        if (data.isVipTitle) {
            val vipText = TextView(binding.labelContainer.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.episode_detail_vip_label_bg)
                gravity = Gravity.CENTER
                text = "咚咚卡"
            }
            binding.labelContainer.addView(
                vipText, LinearLayout.LayoutParams(
                    DimenUtils.dpToPx(41), DimenUtils.dpToPx(19)
                )
            )

            vipText.setOnClickListenerWithDelay {
                AnalyticsTracker.getInstance().onEvent("新阅读详情页_咚咚卡按钮")
                VipCardHomeActivity.startActivity(vipText.context)
            }
        }
        if (!TextUtils.isEmpty(data.getGenre())) {
            val genreText = TextView(binding.labelContainer.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setTextColor(0xFFA0A0A0.toInt())
                paint.setFakeBoldText(true)
                text = data.getGenre()
                setBackgroundResource(R.drawable.episode_detail_genre_label_bg)
                gravity = Gravity.CENTER
                setPadding(DimenUtils.dpToPx(4), 0, DimenUtils.dpToPx(4), 0)
            }
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimenUtils.dpToPx(19)
            ).apply {
                // The genre tag gets a left gap only when a VIP tag sits before it, so the first
                // tag in the row always starts flush.
                if (data.isVipTitle) {
                    leftMargin = DimenUtils.dpToPx(5)
                }
            }
            binding.labelContainer.addView(genreText, lp)
            genreText.setOnClickListenerWithDelay {
                AnalyticsTracker.getInstance().onEvent("新阅读详情页_分类标签按钮")
                EpisodeDetailGenreActivity.startActivity(it.context, data.getGenre())
            }
        }

        // A sub-genre equal to the genre is skipped so the same tag is not shown twice.
        if (!TextUtils.isEmpty(data.getSubGenre()) && !TextUtils.equals(data.getGenre(), data.getSubGenre())) {
            val subGenreText = TextView(binding.labelContainer.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setTextColor(0xFFA0A0A0.toInt())
                paint.setFakeBoldText(true)
                text = data.getSubGenre()
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.episode_detail_genre_label_bg)
                setPadding(DimenUtils.dpToPx(4), 0, DimenUtils.dpToPx(4), 0)
            }
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimenUtils.dpToPx(19)
            ).apply {
                // The sub-genre needs a left gap whenever any tag precedes it, which is the VIP
                // tag or a non-empty genre.
                if (data.isVipTitle || !TextUtils.isEmpty(data.getGenre())) {
                    topMargin = 0
                    leftMargin = DimenUtils.dpToPx(5)
                }
            }
            binding.labelContainer.addView(subGenreText, lp)
            subGenreText.setOnClickListenerWithDelay {
                AnalyticsTracker.getInstance().onEvent("新阅读详情页_分类标签按钮")
                EpisodeDetailGenreActivity.startActivity(it.context, data.getSubGenre())
            }
        }

        // This check runs last so it overrides every visibility set above; the score, status,
        // update day and tags are hidden for this viewer type however the data reads.
        if (ViewerType.ACTIVITYAREA.name == data.viewer) {
            gone(binding.scoreText)
            gone(binding.scoreImg)
            gone(binding.episodeRatingBar)
            gone(binding.titleSerialStatus)
            gone(binding.updateDay)
            gone(binding.labelContainer)
            gone(binding.dividerLine)
        }
    }

    override fun onScoreUpdated(rate: Float?) {
        // A null rate leaves both the stars and the text at their earlier values.
        rate?.let {
            // A rate comes back on the ten-point scale like the average in bind, so it is halved
            // for the stars; 7 becomes 3.5 stars while the text reads the unhalved value.
            val score = rate / 2f
            binding.episodeRatingBar.setRating(score)
            binding.scoreText.text = rate.toString()
        }
    }

    override fun onAuthError() {}

    override fun getActivity(): FragmentActivity? {
        // Null when the item view's context is not a FragmentActivity, such as a wrapped context.
        return itemView.context as? FragmentActivity
    }

    override fun getRatingUrl(score: Int): String {
        return UrlHelper.getApiUrl(R.id.api_set_star_score, titleNo, score)
    }

    override fun getMyScoreUrl(): String {
        return UrlHelper.getApiUrl(R.id.api_get_my_star_score, titleNo)
    }
}
