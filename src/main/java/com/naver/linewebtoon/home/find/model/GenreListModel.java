package com.naver.linewebtoon.home.find.model;

import com.naver.linewebtoon.home.find.model.net.GenreListService;
import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;
import com.naver.linewebtoon.title.genre.model.GenreResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

import display.RxSchedulers;

import app.network2.ServiceFactory;

/**
 * Loads the genre list and hands the unwrapped result to the callback.
 */
public class GenreListModel extends BaseRequestModel<GenreResult> {
    @Override
    protected Disposable request(Map<String, Object> params, final BaseRequestCallback<GenreResult> callback, String tag) {
        return ServiceFactory.getService(GenreListService.class)
                .getGenreList()
                .map(new Function<HomeResponse<GenreResult>, GenreResult>() {
                    @Override
                    public GenreResult apply(HomeResponse<GenreResult> homeResponse) throws Exception {
                        // A missing message throws here and is routed to onErrorResponse rather
                        // than onResponse.
                        return homeResponse.getMessage().getResult();
                    }
                })
                .compose(RxSchedulers.<GenreResult>flowableSchedulers())
                .subscribe(new Consumer<GenreResult>() {
                               @Override
                               public void accept(GenreResult listBaseResultList) {
                                   if (callback != null) {
                                       callback.onResponse(listBaseResultList);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // A null callback swallows the error silently.
                                if (callback != null) {
                                    callback.onErrorResponse(throwable);
                                }
                            }
                        });
    }


}
