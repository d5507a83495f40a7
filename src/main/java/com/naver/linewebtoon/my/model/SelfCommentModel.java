package com.naver.linewebtoon.my.model;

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
 * <p>Description  : 我的评论，数据模型层</p>
 */
public class SelfCommentModel extends BaseRequestModel<CommentDatas> {
    /**
     * Map keys for the own-comment list query.
     */
    public static final String COMMENT_PAGE_NO = "pageNo";
    public static final String COMMENT_FLAG = "flag";
    public static final String COMMENT_ID = "_id";
    public static final String COMMENT_TITLE_TYPE = "titleType";

    /**
     * Loads the user's own comments, 30 per page, and passes on the wrapper's data part.
     */
    @Override
    protected Disposable request(Map<String, Object> objectMap, final BaseRequestCallback<CommentDatas> callback, String userTag) {
        // Each local gets the value stored under the key shown, and the values are passed in the
        // order getOwnCommentList takes them.
        String flag = (String) objectMap.get(COMMENT_PAGE_NO);
        String id = (String) objectMap.get(COMMENT_FLAG);
        String type = (String) objectMap.get(COMMENT_ID);
        // Fixed page size of 30, sent as a string.
        String size = "30";
        Integer titleType = (Integer) objectMap.get(COMMENT_TITLE_TYPE);
        // Defaults to title type 1 when the caller omits it; a non-Integer value still throws
        // ClassCastException.
        if (titleType == null) {
            titleType = 1;
        }
        return ServiceFactory.getService(CommentFragmentDataService.class)
                .getOwnCommentList(flag, id, type, size, titleType)
                .map((Function<CommentDatas.ResultWrapper, CommentDatas>) message -> {
                    return message.getData();
                })
                .compose(RxSchedulers.<CommentDatas>flowableSchedulers())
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
