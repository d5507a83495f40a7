package app.setting.api

import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.setting.model.bean.MemberResult

import retrofit2.http.GET

/**
 * Fetches member info from the v2 endpoint.
 */
interface MemberInfoApi {
    //会员信息
    @GET("/app/member/info/v2")
    suspend fun getMemberInfo(): HomeResponse<MemberResult>?
}
