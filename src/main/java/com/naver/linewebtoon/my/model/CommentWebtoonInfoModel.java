package com.naver.linewebtoon.my.model;

import app.network2.ServiceFactory;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;
import com.naver.linewebtoon.home.model.bean.HomeResponse;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;
import com.naver.linewebtoon.my.model.net.CommentFragmentDataService;

import display.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * <p>Description  : 评论所属作品信息，数据模型层</p>
 */
public class CommentWebtoonInfoModel extends BaseRequestModel<CommentWebtoonInfo.CommentTitleEpisodeInfoResult> {
    /**
     * Map key for the ids as a JSON string; a "titleType" Integer is also required.
     */
    public static final String REQUEST_PARAM = "objectIdsJson";

    /**
     * Fetches the work and episode details for the given comment objects and unwraps HomeResponse
     * down to its result.
     */
    @Override
    protected Disposable request(Map<String, Object> objectMap, final BaseRequestCallback<CommentWebtoonInfo.CommentTitleEpisodeInfoResult> callback, String userTag) {
        String objectIdsJson = (String) objectMap.get(REQUEST_PARAM);
        // Unboxing cast: a request without "titleType" throws NullPointerException before any
        // network call.
        int titleType = (int) objectMap.get("titleType");
        return ServiceFactory.getService(CommentFragmentDataService.class)
                .requestWebtoonInfo(objectIdsJson, titleType)
                .map((Function<HomeResponse<CommentWebtoonInfo.CommentTitleEpisodeInfoResult>, CommentWebtoonInfo.CommentTitleEpisodeInfoResult>) message -> {
                    // A null message or result fails here and is routed to onErrorResponse.
                    return message.getMessage().getResult();
                })
                .compose(RxSchedulers.<CommentWebtoonInfo.CommentTitleEpisodeInfoResult>flowableSchedulers())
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
