package com.naver.linewebtoon.floatbutton.model.net

import com.naver.linewebtoon.floatbutton.model.bean.FloatItemBean
import com.naver.linewebtoon.home.model.bean.HomeResponse
import io.reactivex.Flowable
import retrofit2.http.GET

interface FloatActionButtonService {

    /**
     * The leading slash makes Retrofit resolve this against the host root, discarding any path in
     * the base URL.
     */
    @GET("/app/popups/suspension")
    fun getFloatActionInfo(): Flowable<HomeResponse<FloatItemBean>>

}
