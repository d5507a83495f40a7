package app.setting.api

import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.talvono.repository.api.bean.CardOpenRecord

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paged membership card activation records, using pageNo and pageSize.
 */
interface CardOpenRecordApi {
    //会员卡开卡记录
    @GET("/app/vip/member/record")
    suspend fun getCardOpenRecords(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HomeResponse<List<CardOpenRecord>>?
}
