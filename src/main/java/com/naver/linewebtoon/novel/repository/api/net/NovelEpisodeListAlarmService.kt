package com.naver.linewebtoon.novel.repository.api.net

import com.naver.linewebtoon.base.bean.RxBaseResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for following and unfollowing a novel, sending titleNo and the caller's version
 * as GET query parameters.
 */
interface NovelEpisodeListAlarmService {

    @GET("app/favorite/remove")
    suspend fun removeFavorite(
        @Query("titleNo") titleNo: Int,
        @Query("v") version: Int,
    ): RxBaseResponse<Boolean>?


    @GET("app/favorite/add")
    suspend fun addFavorite(
        @Query("titleNo") titleNo: Int,
        @Query("v") version: Int,
    ): RxBaseResponse<Boolean>?
}
