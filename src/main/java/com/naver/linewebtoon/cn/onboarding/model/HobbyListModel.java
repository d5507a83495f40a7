package com.naver.linewebtoon.cn.onboarding.model;

import com.naver.linewebtoon.cn.onboarding.model.bean.OnBoardingData;
import com.naver.linewebtoon.cn.onboarding.model.net.OnBoardingService;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import display.RxSchedulers;

import app.network2.ServiceFactory;

/**
 * Loads the onboarding tag list for one gender.
 */
public class HobbyListModel extends BaseRequestModel<List<OnBoardingData>> {
    @Override
    protected Disposable request(Map<String, Object> param, BaseRequestCallback<List<OnBoardingData>> requestCallback, String version) {
        // The gender is read from key "0" of the param map, so simpleLoadData's first argument
        // must be a String.
        return ServiceFactory.createService(OnBoardingService.class)
                .getHobbyList((String) param.get("0"))
                .map(response -> response.getMessage().getResult())
                .compose(RxSchedulers.flowableSchedulers())
                .subscribe(response -> {
                    // A null callback means the result and any error are dropped.
                    if (requestCallback != null) {
                        requestCallback.onResponse(response);
                    }
                }, throwable -> {
                    if (requestCallback != null) {
                        requestCallback.onErrorResponse(throwable);
                    }
                });
    }
}
