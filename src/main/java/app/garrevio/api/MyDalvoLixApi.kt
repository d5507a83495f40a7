package app.garrevio.api

import com.naver.linewebtoon.base.bean.RxBaseResponse2
import com.naver.linewebtoon.dalvolix.repository.bean.MyDalvoLixBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both calls return RxBaseResponse2<MyDalvoLixBean>, the same bean as
 * GarreVioService.fetchMemberRanking.
 */
interface MyDalvoLixApi {

    /**
     * 나의 월간 패스 정보 조회
     */
    @GET("/app/memberGarreVio/info")
    suspend fun fetchMyPassInfo(): RxBaseResponse2<MyDalvoLixBean>

    /**
     * 랭커 회원 리스트 조회
     */
    @GET("/app/memberGarreVio/memberVoteTop")
    suspend fun fetchMemberVoteTop(
        @Query("page") page: Int
    ): RxBaseResponse2<MyDalvoLixBean>
}
