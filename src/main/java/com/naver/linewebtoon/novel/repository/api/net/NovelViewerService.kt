package com.naver.linewebtoon.novel.repository.api.net

import com.naver.linewebtoon.base.bean.RxBaseResponse2
import com.naver.linewebtoon.cn.comment.model.CountCN
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.novel.repository.api.bean.NovelRecommendList
import com.naver.linewebtoon.novel.repository.api.bean.PayResult
import com.naver.linewebtoon.novel.repository.api.bean.Wrap
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NovelViewerService {

    /**
     * The leading slash makes this path resolve from the base URL's host root, unlike the relative
     * paths below.
     */
    @GET("/novel/episode/info")
    suspend fun getNovelEpisodeInfo(
        @Query("novelId") novelId: Int,
        @Query("novelEpisodeNo") novelEpisodeId: Int,
        @Query("v") v: Int = 2
    ): HomeResponse<Wrap>


    @FormUrlEncoded
    @POST("novel/pay/borrow")
    suspend fun novelBorrow(
        @Field("novelId") novelId: Int,
        @Field("novelEpisodeNo") novelEpisodeId: Int,
    ): PayResult


    @FormUrlEncoded
    @POST("novel/pay/buy")
    suspend fun novelPay(
        @Field("novelId") novelId: Int,
        @Field("novelEpisodeNo") novelEpisodeId: Int,
        @Field("payTypeId") payTypeId: Int,
        @Field("forwardModule") forwardModule: String?,
        ): PayResult

    @GET("/app/novel/recommend")
    suspend fun getNovelTailRecommendList(
        @Query("novelId") novelId: Int
    ): HomeResponse<NovelRecommendList>?


    @GET("v2/title/{titleNo}/episode/likeAndCount")
    suspend fun requestLikeCountData(
        @Path("titleNo") titleNo: Int,
        @Query("startIndex") startIndex: Int,
        @Query("endIndex") endIndex: Int,
    ): RxBaseResponse2<List<CountCN>>
}
