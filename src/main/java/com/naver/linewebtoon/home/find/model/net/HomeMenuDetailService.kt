package com.naver.linewebtoon.home.find.model.net

import com.naver.linewebtoon.home.find.model.bean.HomeDeriveBean
import com.naver.linewebtoon.home.model.bean.HomeResponse
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for a home menu's detail page, streamed as an RxJava Flowable wrapped in
 * HomeResponse.
 */
interface HomeMenuDetailService {
    @GET("/app/home/menu/detail")
    fun getHomeMenuDetailInfo(
        @Query("menuId") menuId: Int,
        @Query("v") v: Int,
    ): Flowable<HomeResponse<HomeDeriveBean>>
}
