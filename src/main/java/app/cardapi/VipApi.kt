package app.cardapi

import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesInfo

/**
 * VIP queries and cancellation; cancelling needs both the agreement number and payment strings.
 */
interface VipApi {

    /**
     * 获取VIP权益信息
     */
    suspend fun getVipInfo(
        part: String,
        version: String
    ): VipBean?

    /**
     * 查询VIP服务包对应的所有子服务
     */
    suspend fun getVipSeriesInfo(): VipSeriesInfo?

    /**
     * 取消订阅会员服务
     */
    suspend fun vipSeriesCancel(
        externalAgreementNo: String,
        payment: String
    ): String
}
