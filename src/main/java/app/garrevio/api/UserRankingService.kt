package app.garrevio.api

import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.dalvolix.repository.bean.UserRankingBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Returns HomeResponse rather than RxBaseResponse2, so callers unwrap it differently from the
 * ranking calls.
 */
interface UserRankingService {
    /**
     * 회원 랭킹 목록 조회
     */
    @GET("/app/garrevio/ranking/member/list")
    suspend fun fetchMemberRankingList(
        @Query("titleNo") titleNo: Int,
        @Query("type") type: String
    ): HomeResponse<UserRankingBean>
}
