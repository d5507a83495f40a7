package com.naver.linewebtoon.my.model;

import app.network2.ServiceFactory;
import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;
import com.naver.linewebtoon.my.model.net.GuessULikeDataService;

import display.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * <p>Description:猜你喜欢模型</p>
 */

public class GuessULikeModel extends BaseRequestModel<GuessULikeResult> {

    /**
     * Takes no parameters, so objectMap may be null. It fetches the recommendation list and
     * unwraps it to its result.
     */
    @Override
    protected Disposable request(Map<String, Object> objectMap, final BaseRequestCallback<GuessULikeResult> callback, String userTag) {

        return ServiceFactory.getService(GuessULikeDataService.class)
                    .guessULikeList()
                    .map((Function<HomeResponse<GuessULikeResult>, GuessULikeResult>) homeResponse -> {
                        // A null message inside the response throws here, and the error callback
                        // receives it.
                        return homeResponse.getMessage().getResult();
                    })
                    .compose(RxSchedulers.<GuessULikeResult>flowableSchedulers())
                    .subscribe(guessULikeResult -> {
                                if (callback != null) {
                                    callback.onResponse(guessULikeResult);
                                }
                            },
                            throwable -> {
                                if (callback != null) {
                                    callback.onErrorResponse(throwable);
                                }
                            });

    }



    /**
     * Shortcut for callers without parameters. It passes a null map, which works only because
     * request never reads the map.
     */
    public void simpleLoadGuessULikeList(BaseRequestCallback<GuessULikeResult> callback) {
        super.loadData(null, callback, "");
    }


}
