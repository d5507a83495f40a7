package com.naver.linewebtoon.cn.episode.viewholder

import analytics.AnalyticsTracker
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.base.BaseDialogFragment
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.cn.episode.dialog.NoticeDialog
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData
import com.naver.linewebtoon.cn.episode.model.Notice
import com.naver.linewebtoon.common.web.WebViewerActivity
import com.naver.linewebtoon.databinding.NoticeHolderLayoutBinding
import com.naver.linewebtoon.mvvmbase.extension.setOnThrottledClick
import org.json.JSONObject
import titleview.TitleBadges

class EpisodeDetailNoticeHolder(
    private val binding: NoticeHolderLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * 上报弹窗展示事件
   */
  private fun reportPopupDisplay(data: EpisodeDetailTitleData) {
    try {
      // JSONObject.put can throw JSONException. Catching it keeps an analytics failure from
      // breaking the click handler.
      val params = JSONObject().apply {
        put("titleNo", data.titleNo)
        put("title_type", "漫画")
        put("popup_name", "新阅读详情页公告弹窗")
      }
      AnalyticsTracker.getInstance().trackEvent("PopupDisplay", params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun bind(noticeStr: String, notice: Notice?, titleData: EpisodeDetailTitleData) {
    // Newlines are removed so the notice scrolls as a single marquee line. The dialog still
    // receives the untrimmed noticeStr.
    binding.noticeText.text = noticeStr.trim().replace("\n", "")
    TitleBadges.enableMarquee(binding.noticeText)
    // With a null notice, no click listener is attached here.
    notice?.let { n ->
      binding.root.setOnThrottledClick {
        AnalyticsTracker.getInstance().trackClickEvent("新阅读详情页_公告按钮")
        val noticeDialog = NoticeDialog()
        noticeDialog.setOnButtonListener(object :
            BaseDialogFragment.DialogButtonListener {
          override fun onMoreClicked(dialog: Dialog?, content: String?) {
            AnalyticsTracker.getInstance().trackClickEvent("新阅读详情页公告弹窗_查看更多按钮")
            if (!TextUtils.isEmpty(n.linkAppUrl)) {
              if (URLUtil.isNetworkUrl(n.linkAppUrl)) {
                WebViewerActivity.launch(
                  binding.noticeText.context,
                  n.linkAppUrl,
                  true,
                  n.isBarDisplayYn
                )
              } else if (n.linkAppUrl.startsWith("dongman://")) {
                // 处理APP自身的协议
                try {
                  val uri = Uri.parse(n.linkAppUrl)
                  val intent = Intent()
                  intent.action = Intent.ACTION_VIEW
                  // NEW_TASK is set because the context is taken from a view rather than passed in
                  // as an explicit Activity.
                  intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                  intent.data = uri
                  binding.noticeText.context.startActivity(intent)
                } catch (e: Exception) {
                  e.printStackTrace()
                }
              }
            } else if (n.linkTitleNo != 0) {
              EpisodeDetailActivity.start(
                binding.noticeText.context,
                n.linkTitleNo,
                "新阅读详情页",
                "公告"
              )
            }
            dialog?.dismiss()
          }

          override fun onKnowClicked(dialog: Dialog?, content: String?) {
            AnalyticsTracker.getInstance().trackClickEvent("新阅读详情页公告弹窗_我知道了按钮")
            dialog?.dismiss()
          }
        })

        val arguments = Bundle()
        arguments.putString("key_title", noticeStr)
        // key_more is true under exactly the conditions in which onMoreClicked can open something,
        // so the more button is only offered when it has a target.
        arguments.putBoolean("key_more", !TextUtils.isEmpty(n.linkAppUrl) || n.linkTitleNo != 0)
        noticeDialog.arguments = arguments

        // The dialog is only shown when the view's context is an AppCompatActivity. The page view
        // and popup events below are still reported when it is not.
        if (binding.noticeText.context is AppCompatActivity) {
          (binding.noticeText.context as AppCompatActivity).supportFragmentManager.beginTransaction()
              .add(
                  noticeDialog,
                  "NoticeDialog"
              ).commitAllowingStateLoss()
        }

        AnalyticsTracker.getInstance()
            .trackPageView(EpisodeDetailActivity::class.java, "", "新阅读详情页公告弹窗")

        // 上报弹窗展示事件
        reportPopupDisplay(titleData)
      }
    }
  }
}
