package com.naver.linewebtoon.cn.episode.dialog

import android.widget.TextView
import com.naver.linewebtoon.cn.episode.model.TradeInfo
import analytics.AnalyticsTracker as EventLogger

/**
 * 点击事件
 */
internal class BorrowClickListener(
    private val tradeInfo: TradeInfo,
    private val fragment: BuyDialogFragment
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        if (tradeInfo.isFree) {
            // The event name depends on isFree, so free-trial borrows are counted apart from paid
            // ones; the borrow call below runs in both cases.
            EventLogger.logEvent("新版本_新人限免借阅弹窗_借阅本话")
        } else {
            EventLogger.logEvent("新版本_借阅弹窗_借阅本话")
        }
        fragment.borrowEpisode(tradeInfo)
    }

}
