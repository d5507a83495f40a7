package com.naver.linewebtoon.home.find.model.net;

import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;
import com.naver.linewebtoon.home.find.model.bean.NewUserBenefitItem;
import com.naver.linewebtoon.home.model.bean.HomeResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;

/**
 * Retrofit endpoints for the new-user benefits screen; both emit once per subscription through
 * RxJava Flowable.
 */
public interface BenefitsService {
    @GET("/app/newuser/benefits")
    Flowable<HomeResponse<List<BenefitModuleBean>>> getBenefitsData();


    /**
     * Returns the flat title list, as opposed to the grouped modules returned by getBenefitsData.
     */
    @GET("/app/newuser/benefits/list")
    Flowable<HomeResponse<List<NewUserBenefitItem>>> getNewUserBenefitListData();
}
