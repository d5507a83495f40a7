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
 * <p>Description  : 评论点赞，数据模型层</p>
 */
public class CommentPraiseModel extends BaseRequestModel<String> {
    /**
     * Map keys read as Strings; a missing key sends null to the service.
     */
    public static final String COMMENT_ID = "commentId";
    public static final String COMMENT_PAGE_NO = "pageNo";
    public static final String COMMENT_EPISODE_NO = "episodeNo";
    public static final String COMMENT_FLAG = "flag";

    /**
     * Values for COMMENT_FLAG that choose between liking a comment and cancelling a like.
     */
    public static final String FLAG_LIKE = "like";
    public static final String FLAG_CANCEL_LIKE = "cancelLike";

    /**
     * Likes or unlikes one comment. Page and episode numbers travel with the request, and the
     * server message is returned.
     */
    @Override
    protected Disposable request(Map<String, Object> objectMap, final BaseRequestCallback<String> callback, String userTag) {
        String targetId = (String) objectMap.get(COMMENT_ID);
        String pageNo = (String) objectMap.get(COMMENT_PAGE_NO);
        String episodeNo = (String) objectMap.get(COMMENT_EPISODE_NO);
        // Only FLAG_LIKE and FLAG_CANCEL_LIKE are defined here; any string present is passed
        // through unchecked.
        String flag = (String) objectMap.get(COMMENT_FLAG);
        return ServiceFactory.getService(CommentFragmentDataService.class)
                .sunItemPraiseOrNot(targetId, pageNo, episodeNo, flag)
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
