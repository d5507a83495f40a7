package app.cardapi

import com.naver.linewebtoon.talvono.repository.api.bean.CardConsumeBean

/**
 * Paged listing; pageNo and pageSize choose the page, searchType filters records.
 */
interface CardConsumeApi {
    /**
     * 获取金币消费、来源记录
     */
    suspend fun fetchCardConsumes(
        pageNo: Int,
        pageSize: Int,
        searchType: Int,
    ): List<CardConsumeBean>
}
