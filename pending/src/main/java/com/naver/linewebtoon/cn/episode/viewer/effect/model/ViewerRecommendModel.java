package com.naver.linewebtoon.cn.episode.viewer.effect.model;

import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;
import com.naver.linewebtoon.my.model.net.GuessULikeDataService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import display.RxSchedulers;

import app.network2.ServiceFactory;

public class ViewerRecommendModel extends com.naver.linewebtoon.mvpbase.model.BaseRequestModel<GuessULikeResult> {

    @Override
    protected Disposable request(Map<String, Object> params, final BaseRequestCallback<GuessULikeResult> callback, String loadType) {
        // Params must hold key "0" as an Integer. A missing key throws a NullPointerException on
        // unboxing, and another type throws a ClassCastException.
        int titleNo = (int) params.get("0");
        return ServiceFactory
                .createService(GuessULikeDataService.class)
                .viewerRecommend(titleNo)
                .map(result -> (GuessULikeResult) result.getMessage().getResult())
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

    /**
     * True only when cached data exists with a non-empty discovery title list. A result with an
     * empty list counts as no data.
     */
    public boolean hasModelData() {
        return viewerBottomRecommend != null
                && !ListUtils.isEmpty(viewerBottomRecommend.getDiscoveryRecommendTitleList());
    }

    /**
     * Filled by callers through the setter. request never writes it.
     */
    private GuessULikeResult viewerBottomRecommend ;   //底部推荐列表对象

    public GuessULikeResult getViewerBottomRecommend() {
        return viewerBottomRecommend;
    }

    public void setViewerBottomRecommend(GuessULikeResult viewerBottomRecommend) {
        this.viewerBottomRecommend = viewerBottomRecommend;
    }
}
