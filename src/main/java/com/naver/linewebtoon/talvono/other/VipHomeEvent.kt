package com.naver.linewebtoon.talvono.other

import android.view.View
import com.naver.linewebtoon.cn.R
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.talvono.repository.api.bean.ActivityItemBean
import com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem

/**
 * Logs a change-recommendation click, then one exposure event per item in obj. arg1 carries the
 * recommend way and arg2 the page; failures are only printed so logging never breaks the UI.
 */
val VipHomeEvent: (View, DataMessage) -> Unit = { view, dataMessage ->
    try {
        // The click event fires only for the change button; the exposure loop below runs for any
        // view.
        if (view.id == R.id.vip_benefit_change_btn) {
            //更换推荐
            EventLogger.logEvent(
                "ChangeRecommendation",
                "page_where" to dataMessage.arg2,
                "recommend_way" to dataMessage.arg1
            )
        }

        // A null obj or a non-list obj logs no exposures; list items of other types are skipped.
        dataMessage.obj?.let { data ->
            if (data is List<*>) {
                for ((index, item) in data.withIndex()) {
                    when (item) {
                        is CardWorksItem -> {
                            EventLogger.logEvent(
                                "ShowRecommendLocation",
                                "title_type" to "漫画",
                                "page_where" to dataMessage.arg2,
                                "recommend_way" to dataMessage.arg1,
                                "position_number" to (index + 1),
                                "recommend_title_title" to item.title,
                                "recommended_titleNo" to item.titleNo
                            )
                        }

                        is ActivityItemBean -> {
                            // Same payload as for CardWorksItem, so both item kinds look identical
                            // in the log.
                            EventLogger.logEvent(
                                "ShowRecommendLocation",
                                "title_type" to "漫画",
                                "page_where" to dataMessage.arg2,
                                "recommend_way" to dataMessage.arg1,
                                "position_number" to (index + 1),
                                "recommend_title_title" to item.title,
                                "recommended_titleNo" to item.titleNo
                            )
                        }
                    }
                }
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
