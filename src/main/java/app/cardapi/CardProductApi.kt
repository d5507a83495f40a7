package app.cardapi

import com.naver.linewebtoon.talvono.repository.api.bean.CardProductInfo

/**
 * Product listing keyed by version; callers pass their own version value.
 */
interface CardProductApi {

    /**
     * 查询充值的商品列表
     */
    suspend fun fetchCardProducts(
        version: Int
    ): List<CardProductInfo>?

}
