package com.naver.linewebtoon.my.model;

import app.network2.ServiceFactory;
import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;
import com.naver.linewebtoon.my.model.net.PayRecordService;

import display.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Loads payment records. The page argument is fixed at 1 and the parameter map is ignored, so it
 * may be null.
 */
public class PayRecordFragmentModel extends BaseRequestModel<FavoriteTitle.ResultWrapper1> {
    @Override
    protected Disposable request(Map<String, Object> objectMap, final BaseRequestCallback<FavoriteTitle.ResultWrapper1> callback, String userTag) {

        return ServiceFactory.getService(PayRecordService.class)
                .getPayRecordData(1)
                .map((Function<HomeResponse<FavoriteTitle.ResultWrapper1>, FavoriteTitle.ResultWrapper1>) message -> {
                    // Unwraps HomeResponse to its result; a null message goes to the error
                    // callback.
                    return message.getMessage().getResult();
                })
                .compose(RxSchedulers.<FavoriteTitle.ResultWrapper1>flowableSchedulers())
                .subscribe(resultWrapper -> {
                            if (callback != null) {
                                callback.onResponse(resultWrapper);
                            }
                        },
                        throwable -> {
                            if (callback != null) {
                                callback.onErrorResponse(throwable);
                            }
                        });

    }


}
