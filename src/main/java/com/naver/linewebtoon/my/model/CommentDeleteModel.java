package com.naver.linewebtoon.my.model;

import app.request.CommentActionResult;
import app.network2.ServiceFactory;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;
import com.naver.linewebtoon.my.model.net.CommentFragmentDataService;

import display.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * <p>Description  : 删除评论，数据模型层</p>
 */
public class CommentDeleteModel extends BaseRequestModel<String> {
    /**
     * Map key for the id of the comment or reply to delete.
     */
    public static final String COMMENT_ID = "commentId";

    /**
     * Map key for an Integer that picks the delete endpoint.
     */
    public static final String COMMENT_TYPE = "commentType";  //评论还是 回复评论


    /**
     * Deletes a top-level comment or a reply, chosen by COMMENT_TYPE, and reports the server
     * message to the callback when one is given.
     */
    @Override
    protected Disposable request(Map<String, Object> objectMap, final BaseRequestCallback<String> callback, String userTag) {
        String targetId = (String) objectMap.get(COMMENT_ID);
        // Unboxing cast: a missing value throws NullPointerException, and a non-Integer value
        // throws ClassCastException.
        int flag = (int) objectMap.get(COMMENT_TYPE);  //1 评论， 其他 回复评论

        // Only 1 selects the comment endpoint. Any other number, for example 0 or 2, is treated as
        // a reply.
        if (flag == 1) {
            return ServiceFactory.getService(CommentFragmentDataService.class)
                    .deleteTargetCommentIdItem(targetId)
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
        } else {
            // Reply deletion returns a CommentDatas.ResultWrapper rather than a
            // CommentActionResult, so it needs its own map step.
            return ServiceFactory.getService(CommentFragmentDataService.class)
                    .deleteTargetSubCommentIdItem(targetId)
                    .map((Function<CommentDatas.ResultWrapper, String>) message -> {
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

}
