/*
 * Declares the home tab's Retrofit requests. Each returns a Flowable of HomeResponse wrapping its
 * result type, and the caller chooses the threads, as HomeViewModel does.
 */
package com.naver.linewebtoon.home.model.net;

import com.naver.linewebtoon.home.model.bean.HomeMenuList;
import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.home.model.bean.HomeResult;
import com.naver.linewebtoon.home.model.bean.WebtoonTitleList;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit endpoints of the home tab: its menus, the recommend page's modules, titles to follow up recent reads. */
public interface HomeService {

    @GET("/app/home/menus")
    Flowable<HomeResponse<HomeMenuList>> getHomeMenus(@Query("v") int version);

    /**
     * Retrofit leaves out a query parameter whose value is null, so callers may pass null for
     * recommend, oaid or newUser.
     */
    @GET("/app/home")
    Flowable<HomeResponse<HomeResult>> getHomeData(@Query("v") int version, @Query("recommend") String recommend,
                                                   @Query("oaid") String oaid, @Query("newUser") String newUser);

    @GET("/app/home/followUp/recommend")
    Flowable<HomeResponse<WebtoonTitleList>> getFollowUpForRecommendData(@Query("genre") String genreCode,
                                                                         @Query("count") int count,
                                                                         @Query("titleNoList") List<Integer> titleNoList);
}
