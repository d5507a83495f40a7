package com.naver.linewebtoon.cn.onboarding.model.net;

import com.naver.linewebtoon.cn.onboarding.model.bean.OnBoardingData;
import com.naver.linewebtoon.cn.onboarding.model.bean.ReceiveGenreBean;
import com.naver.linewebtoon.home.model.bean.HomeResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OnBoardingService {

    /***
     * 获取男女频
     * param gender
     *
     */
    @GET("/onboarding/display")
    Flowable<HomeResponse<List<OnBoardingData>>> getHobbyList(@Query("gender") String gender);


    /**
     * genres is a single query string.
     */
    @GET("/onboarding/receiveGenre")
    Flowable<HomeResponse<ReceiveGenreBean>> submitHobbyList(@Query("genres") String genres);



}
