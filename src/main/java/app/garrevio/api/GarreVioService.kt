package app.garrevio.api

import com.naver.linewebtoon.base.bean.RxBaseResponse2
import com.naver.linewebtoon.episode.viewer.model.GarreVio
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.dalvolix.repository.bean.DalvoLixVoteBean
import com.naver.linewebtoon.dalvolix.repository.bean.MyDalvoLixBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every path starts with "/", so Retrofit resolves it against the base URL's host root and drops
 * any path in the base URL. Vote and ranking return RxBaseResponse2, while viewer info returns
 * HomeResponse.
 */
interface GarreVioService {
    /**
     * 월간 패스 회원 투표
     */
    @GET("/app/garrevio/vote")
    suspend fun voteGarreVio(
        @Query("titleNo") titleNo: Int,
        @Query("passCount") passCount: Int
    ): RxBaseResponse2<DalvoLixVoteBean>

    /**
     * 뷰어의 월간 패스 정보 조회
     */
    @GET("/app/garrevio/viewer/info")
    suspend fun fetchViewerPassInfo(
        @Query("titleNo") titleNo: Int
    ): HomeResponse<GarreVio>

    /**
     * 월간 패스 유저 랭킹 조회
     */
    @GET("/app/memberGarreVio/rank")
    suspend fun fetchMemberRanking(
        @Query("type") type: String
    ): RxBaseResponse2<MyDalvoLixBean>
}
