package com.naver.linewebtoon.cn.onboarding.model;

import com.naver.linewebtoon.cn.onboarding.model.bean.ReceiveGenreBean;
import com.naver.linewebtoon.cn.onboarding.model.net.OnBoardingService;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import display.RxSchedulers;

import app.network2.ServiceFactory;

/**
 * Submits the chosen genres and returns the server's ReceiveGenreBean.
 */
public class SubmitHobbyListModel extends BaseRequestModel<ReceiveGenreBean> {
    @Override
    protected Disposable request(Map<String, Object> param, BaseRequestCallback<ReceiveGenreBean> requestCallback, String version) {
        return ServiceFactory.createService(OnBoardingService.class)
                .submitHobbyList((String) param.get("0"))
                .map(response -> response.getMessage().getResult())
                .compose(RxSchedulers.flowableSchedulers())
                .subscribe(response -> {
                    // With a null callback, the response is dropped.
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
