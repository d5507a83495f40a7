package com.naver.linewebtoon.cn.episode.viewer.effect.model;

import com.naver.linewebtoon.cn.episode.viewer.effect.model.net.GuessULikeDataServiceOld;
import com.naver.linewebtoon.episode.viewer.model.RecommendTitles;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import display.RxSchedulers;

import app.network2.ServiceFactory;

/**
 * Same flow as ViewerRecommendModel, but backed by the old service and returning
 * RecommendTitles.ResultWrapper.
 */
public class ViewerRecommendModelOld extends
        com.naver.linewebtoon.mvpbase.model.BaseRequestModel<RecommendTitles.ResultWrapper> {



    @Override
    protected Disposable request(Map<String, Object> params, final BaseRequestCallback<RecommendTitles.ResultWrapper> callback, String loadType) {
        // Requires key "0" mapped to an Integer. Otherwise unboxing or the cast throws before any
        // request is made.
        int titleNo = (int) params.get("0");
        return ServiceFactory
                .create(GuessULikeDataServiceOld.class)
                .viewerRecommendOld(titleNo)
                .map(result -> (RecommendTitles.ResultWrapper) result.getMessage().getResult())
                .compose(RxSchedulers.flowableSchedulers())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onResponse(result);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onErrorResponse(throwable);
                    }
                });
    }

}
