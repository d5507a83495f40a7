package com.naver.linewebtoon.novel.repository.api.net

import com.naver.linewebtoon.base.bean.RxBaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Favorite calls sent as form fields; titleType defaults to 2 on both add and remove, so callers
 * need not pass it.
 */
interface NovelFavoriteService {


    @FormUrlEncoded
    @POST("app/favorite/add")
    suspend fun addFavorite(
        @Field("novelId") titleNo: Int,
        @Field("titleType") titleType: Int = 2,
    ): RxBaseResponse<Boolean>?

    @FormUrlEncoded
    @POST("app/favorite/remove")
    suspend fun removeFavorite(
        @Field("novelId") titleNo: Int,
        @Field("titleType") titleType: Int = 2,
    ): RxBaseResponse<Boolean>?

}
