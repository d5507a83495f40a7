package com.naver.linewebtoon.novel.repository.api.net

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeListInfoResult
import retrofit2.http.GET
import retrofit2.http.Query

interface NovelEpisodeListService {

    /**
     * The novel id goes out as the "novelId" query key even though the parameter is named titleNo;
     * v defaults to 2.
     */
    @GET("novel/info")
    suspend fun requestNovelInfo(
        @Query("novelId") titleNo: Int,
        @Query("v") v: Int = 2
    ): RxBaseResponse<NovelEpisodeListInfoResult>?


    @GET("app/favorite/set")
    suspend fun setFavoriteAlarm(
        @Query("titleNo") titleNo: Int,
        @Query("alarm") alarm: Boolean,
    ): RxBaseResponse<Boolean>?

}
