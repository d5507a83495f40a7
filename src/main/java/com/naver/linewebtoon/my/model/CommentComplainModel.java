package com.naver.linewebtoon.my.model;

import app.request.CommentActionResult;
import app.network2.ServiceFactory;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;
import com.naver.linewebtoon.my.model.net.CommentFragmentDataService;

import display.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * <p>Description  : 评论举报，数据模型层</p>
 */
public class CommentComplainModel extends BaseRequestModel<String> {
    /**
     * Map key the caller must set to the id of the comment being reported.
     */
    public static final String COMMENT_ID = "commentId";

    /**
     * Reports one comment and hands the server's message text to the callback. The callback may be
     * null, in which case the result is dropped.
     */
    @Override
    protected Disposable request(Map<String, Object> objectMap, final BaseRequestCallback<String> callback, String userTag) {
        // A missing key gives a null id, which is passed on unchanged; a non-String value throws
        // ClassCastException.
        String targetId = (String) objectMap.get(COMMENT_ID);
        return ServiceFactory.getService(CommentFragmentDataService.class)
                .replyCommentComplain(targetId)
                .map((Function<CommentActionResult, String>) message -> {
                    return message.getMessage();
                })
                .compose(RxSchedulers.<String>flowableSchedulers())
                .subscribe(s -> {
                            if (callback != null) {
                                callback.onResponse(s);
                            }
                        },
                        throwable -> {
                            if (callback != null) {
                                callback.onErrorResponse(throwable);
                            }
                        });

    }


}
