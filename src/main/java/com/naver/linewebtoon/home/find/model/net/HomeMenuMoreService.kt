package com.naver.linewebtoon.home.find.model.net

import com.naver.linewebtoon.home.find.model.bean.HomeMenuMoreItem
import com.naver.linewebtoon.home.model.bean.HomeResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches further items for one module inside a menu, so both menuId and moduleId are sent.
 */
interface HomeMenuMoreService {
    @GET("/app/home/menu/module/more")
    fun getHomeMenuDetailMoreMoreInfo(
        @Query("menuId") menuId: Int,
        @Query("moduleId") moduleId: Int,
    ): Observable<HomeResponse<MutableList<HomeMenuMoreItem>>>
}
