package app.cardapi

import com.naver.linewebtoon.talvono.repository.api.bean.CardWorksBean

/**
 * Returns one bean for the given module string, not a list.
 */
interface CardWorksApi {
    /**
     * 获取可消费金币作品列表
     */
    suspend fun fetchCardWorks(
        module: String
    ): CardWorksBean?

}
