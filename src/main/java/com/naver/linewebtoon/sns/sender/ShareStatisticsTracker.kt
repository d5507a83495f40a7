package com.naver.linewebtoon.sns.sender

import com.naver.linewebtoon.cn.statistics.model.DataStatKey
import com.naver.linewebtoon.sns.SnsType
import com.naver.linewebtoon.sns.model.DataAnalyseMessage
import org.json.JSONObject
import analytics.AnalyticsTracker

/**
 * 分享打点
 */
object ShareStatisticsTracker {
    /**
     * @param shareChannel Display sharing channels (Weibo, QQ, WeChat, QQ space, Moments)
     */
    private fun logShareEvent(from: Int, shareChannel: String,
                              titleName: String,
                              titleNo: Int,
                              episodeNo: Int,
                              eventName: String,
                              type: Int,
                              module: String) {
        // Unknown sources fall back to the viewer page button. For example, from = 4 reports the
        // episode page button, and from = 9 reports the viewer page button.
        val buttonName: String = when (from) {
            1 -> DataStatKey.VIEWER_PAGE_SHARE_BTN
            2, 7 -> DataStatKey.WEBVIEW_SHARE_BTN
            3, 4 -> DataStatKey.EPISODE_PAGE_SHARE_BTN
            // Source 5 reports the module as the button name
            5 -> module
            6 -> DataStatKey.NOVEL_SHARE_BTN
            8 -> DataStatKey.TOPIC_DETAIL_PAGE_SHARE_BTN
            else -> DataStatKey.VIEWER_PAGE_SHARE_BTN
        }
        // Only type 1 produces a StartShare event; every other type is dropped silently.
        if (type == 1) {
            AnalyticsTracker.getInstance().trackEvent("StartShare",
                JSONObject().put("button_name", buttonName)
                    .put("share_channel", shareChannel)
                    .put("title_title", titleName)
                    .put("titleNo", titleNo)
                    .put("episodeNo", episodeNo)
                    .put("event_name", eventName)
            )
        }
    }

    /**
     * Tracking of sharing
     */
    fun trackShare(snsType: SnsType, shareLinkRul: String, dataAnalyse: DataAnalyseMessage) {
        // This one link gets an extra button-click event for the three channels below, on top of
        // the regular share event.
        if ("https://weibo.example/u/1000000000" == shareLinkRul) {
            when (snsType) {
                SnsType.QQ_ZONE -> AnalyticsTracker.getInstance().trackButtonClick("浏览器版微博-分享至qq空间", "browser-weibo_share-qq-space-btn")
                SnsType.MOMENT -> AnalyticsTracker.getInstance().trackButtonClick("浏览器版微博-分享至朋友圈", "browser-weibo_share-wechat-timeline-btn")
                SnsType.WEIBO -> AnalyticsTracker.getInstance().trackButtonClick("浏览器版微博-分享至微博", "browser-weibo_share-weibo-btn")
                else -> {}
            }
        }
        // Download, copy and the system chooser map to null, so those channels are never logged as
        // shares.
        val shareChannel: String? = when (snsType) {
            SnsType.QQ_ZONE -> "QQ空间"
            SnsType.MOMENT -> "朋友圈"
            SnsType.WEIBO -> "微博"
            SnsType.QQ_INSTANCE -> "QQ"
            SnsType.WECHAT -> "微信"
            else -> null
        }
        if (shareChannel != null) {
            this@ShareStatisticsTracker.logShareEvent(
                    dataAnalyse.from(),
                    shareChannel,
                    dataAnalyse.titleName(),
                    dataAnalyse.titleNo(),
                    dataAnalyse.episodeNo(),
                    dataAnalyse.eventName(),
                    dataAnalyse.type(),
                    dataAnalyse.module())
        }
    }
}
