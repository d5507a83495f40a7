package app.cardapi

import com.naver.linewebtoon.talvono.repository.api.bean.CardInfoBean

/**
 * Returns every card info entry in one call, with no paging.
 */
interface CardInfoApi {

    /**
     * 获取金币信息
     */
    suspend fun fetchCardInfos(): List<CardInfoBean>
}
