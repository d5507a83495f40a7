package com.naver.linewebtoon.viewlayer.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.exposure.Analytics
import app.calrodor.ViewHolderBinder
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.common.util.ExpandableTextViewHelper
import com.naver.linewebtoon.common.util.ListUtils
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import com.naver.linewebtoon.episode.viewer.vertical.ViewerItemViewHolder
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.viewlayer.BaseAssistantActivity
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity

class ViewerPreViewHeadHolder(itemView: View) : ViewerItemViewHolder<ViewHolderBinder<out RecyclerView.ViewHolder>>(itemView), View.OnClickListener {

    private var closeButton: ImageView? = null
    private var allReadButton: TextView? = null
    private var backgroundImage: ImageView? = null
    private var titleView: TextView? = null
    private var mainPraiseView: TextView? = null
    private var subCategoryView: TextView? = null
    private var updateView: TextView? = null
    private var praiseView: TextView? = null
    private var descView: TextView? = null
    private var barrierView: View? = null
    private var viewerData: EpisodeViewerData? = null
    private var episodeTitleView: TextView? = null

    init {
        closeButton = itemView.findViewById(R.id.head_close)
        backgroundImage = itemView.findViewById(R.id.head_bg)
        allReadButton = itemView.findViewById(R.id.head_all_read)
        titleView = itemView.findViewById(R.id.head_title)
        mainPraiseView = itemView.findViewById(R.id.head_main_praise)
        subCategoryView = itemView.findViewById(R.id.head_sub_category)
        updateView = itemView.findViewById(R.id.head_update)
        praiseView = itemView.findViewById(R.id.head_praise)
        barrierView = itemView.findViewById(R.id.barrier2)
        descView = itemView.findViewById(R.id.head_desc)
        episodeTitleView = itemView.findViewById(R.id.head_episode_title)
        closeButton!!.setOnClickListener(this)
        allReadButton!!.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    /**
     *处理更新时间格式化
     */
    private fun formatUpdateWeekday(viewerData: EpisodeViewerData): String {
        // A key of 0 means no schedule; bind hides the schedule row in that case, so the empty
        // string is never shown.
        if (viewerData.getUpdateWeekdayKey() == 0)
            return ""
        // 1234567 lists all seven days and gets its own daily label instead of a Monday-to-Sunday
        // range.
        if (viewerData.getUpdateWeekdayKey() == 1234567) {
            return "每日更新"
        }
        // Maps each digit of the key, '1' through '7', to its weekday character; '7' maps to
        // Sunday.
        val updateWeek = HashMap<String, String>()
        updateWeek["1"] = "一"
        updateWeek["2"] = "二"
        updateWeek["3"] = "三"
        updateWeek["4"] = "四"
        updateWeek["5"] = "五"
        updateWeek["6"] = "六"
        updateWeek["7"] = "日"
        val updateWeekdayKey = viewerData.getUpdateWeekdayKey().toString()
        // The key's decimal digits are the update days in order, e.g. 135 means days 1, 3 and 5.
        val consecutiveWeekdays =
            isConsecutiveWeekdays(splitDigits(viewerData.getUpdateWeekdayKey()))
        // Consecutive days print only the first and last digit, e.g. 345 gives a range from day 3
        // to day 5.
        return if (consecutiveWeekdays)
            "每周" + updateWeek[updateWeekdayKey[0].toString()]
            .toString() + "至周" + updateWeek[updateWeekdayKey[updateWeekdayKey.length - 1].toString()].toString() + "更新"
        else {
            // Otherwise every day is listed, joined by a middle dot, e.g. 135 gives days 1·3·5.
            val builder = StringBuilder()
            builder.append("每周")
            for (i in updateWeekdayKey.indices) {
                builder.append(updateWeek[updateWeekdayKey[i].toString()].toString())
                if (i != updateWeekdayKey.length - 1) {
                    builder.append("·")
                }
            }
            return builder.append("更新").toString()
        }
    }

    /**
     * A single day counts as not consecutive, so it goes through the list branch and prints as one
     * day rather than a range from a day to itself.
     */
    private fun isConsecutiveWeekdays(weekdays: ArrayList<Int>): Boolean {
        return if (weekdays.size == 1) {
            false
        } else {
            // 0 marks "no day seen yet"; digits are 1 to 7, so the first day always replaces it.
            var previousDay = 0
            weekdays.forEach { day ->
                if (previousDay == 0) {
                    previousDay = day
                } else if (++previousDay != day) {
                    return false
                }
            }
            true
        }
    }

    /**
     * A null argument leaves the previous binding, including viewerData, untouched.
     */
    fun bind(viewerData: EpisodeViewerData?) {
        if (viewerData == null) {
            return
        }
        this.viewerData = viewerData

        titleView?.text = viewerData.titleName
        mainPraiseView?.text = viewerData.genreNew?.gnName

        // The sub-genre is shown only when one exists and its name differs from the main genre
        // name, so the same label never appears twice.
        if (!ListUtils.isEmpty(viewerData.subGenreNew) && viewerData.genreNew?.gnName != viewerData.subGenreNew[0]?.gsnName) {
            subCategoryView?.text = viewerData.subGenreNew[0]?.gsnName
            subCategoryView?.show()
        } else {
            subCategoryView?.hide()
        }
        updateView?.text = "已更新至第" + viewerData.latestEpisodeNo + "话"
        if (viewerData.getUpdateWeekdayKey() != 0) {
            praiseView?.text = formatUpdateWeekday(viewerData)
            barrierView?.show()
            praiseView?.show()
        } else {
            barrierView?.hide()
            praiseView?.hide()
        }

        // Once the reader expands the synopsis, later binds show the full text instead of
        // collapsing it again to three lines.
        descView?.let { desc ->
            if (!synopsisExpanded) {
                ExpandableTextViewHelper.setExpandableText(
                    desc,
                    3,
                    viewerData.synopsis.trim()) { synopsisExpanded = true }
            } else {
                desc.text = viewerData.synopsis.trim()
            }
        }
        episodeTitleView?.text = viewerData.episodeTitle
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
    }

    /**
     * Kept per holder, so the expanded state carries over when this holder is bound again.
     */
    private var synopsisExpanded: Boolean = false

    fun splitDigits(num: Int): ArrayList<Int> {
        val weekdays = ArrayList<Int>()
        val weekdayKey = num.toString()
        for (i in weekdayKey.indices) {
            weekdays.add(weekdayKey[i].toString().toInt())
        }
        return weekdays
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.head_close) {
            Analytics.logScreen("click-preview-popup_close-btn")
            (itemView.context as ViewerAssistantActivity).closeViewer()
        } else if (viewId == R.id.head_all_read) {
            val activity = itemView.context as? BaseAssistantActivity ?: return
            // viewerData is set only by bind, so this click assumes bind has already run with
            // non-null data.
            EpisodeDetailActivity.start(activity, viewerData!!.titleNo, ForwardType.LASTED_RECOMMEND_POPWINDOW)
            activity.finish()
            Analytics.logScreen("click-preview-popup_complete-btn")
        }
    }
}
