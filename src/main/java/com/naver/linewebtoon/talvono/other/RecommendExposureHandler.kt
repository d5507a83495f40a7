package com.naver.linewebtoon.talvono.other

import com.naver.linewebtoon.common.statistics.exposure.request.ExposureHandler3
import com.naver.linewebtoon.common.statistics.other.ExposureData
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.talvono.repository.api.bean.ActivityItemBean
import com.naver.linewebtoon.talvono.repository.api.bean.ActivityModuleBean
import com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem

class RecommendExposureHandler :
    ExposureHandler3<CardWorksItem, ActivityItemBean, ActivityModuleBean>() {
    /**
     * All three hooks send the same event name and fields; only the item source differs.
     */
    override fun exposure(data: ExposureData<CardWorksItem>) {
        EventLogger.logEvent(
            "ShowRecommendLocation",
            "title_type" to "漫画",
            "page_where" to data.pageWhere,
            "recommend_way" to data.recommendWay,
            "position_number" to data.position,
            "recommend_title_title" to data.item.title,
            "recommended_titleNo" to data.item.titleNo
        )
    }

    override fun exposure2(data: ExposureData<ActivityItemBean>) {
        EventLogger.logEvent(
            "ShowRecommendLocation",
            "title_type" to "漫画",
            "page_where" to data.pageWhere,
            "recommend_way" to data.recommendWay,
            "position_number" to data.position,
            "recommend_title_title" to data.item.title,
            "recommended_titleNo" to data.item.titleNo
        )
    }

    /**
     * A module reports its first title. A null titleList falls back to an empty title and titleNo
     * 0, while an empty list throws on get(0) and is caught below, so no event is sent.
     */
    override fun exposure3(data: ExposureData<ActivityModuleBean>) {
        try {
            EventLogger.logEvent(
                "ShowRecommendLocation",
                "title_type" to "漫画",
                "page_where" to data.pageWhere,
                "recommend_way" to data.recommendWay,
                "position_number" to data.position,
                "recommend_title_title" to (data.item.titleList?.get(0)?.title ?: ""),
                "recommended_titleNo" to (data.item.titleList?.get(0)?.titleNo ?: 0)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
