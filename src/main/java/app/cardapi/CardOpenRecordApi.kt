package app.cardapi

import com.naver.linewebtoon.talvono.repository.api.bean.CardOpenRecord

/**
 * Paged open records; pageNo and pageSize select which slice comes back.
 */
interface CardOpenRecordApi {

    /**
     * 卡面（盲盒）抽奖记录
     */
    suspend fun fetchCardOpenRecords(
        pageNo: Int,
        pageSize: Int
    ): List<CardOpenRecord>
}
