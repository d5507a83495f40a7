package com.naver.linewebtoon.my.model;

import app.network2.ServiceFactory;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;
import com.naver.linewebtoon.my.model.net.CommentFragmentDataService;

import display.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * <p>Description  : 评论回复列表，数据模型层</p>
 */
public class CommentReplyModel extends BaseRequestModel<CommentDatas> {
    /**
     * Map keys: the parent comment id and the page marker, both read as Strings.
     */
    public static final String COMMENT_ID = "commentId";
    public static final String COMMENT_PAGE_NO = "pageNo";

    /**
     * Loads one page of replies under a comment and passes on only the wrapper's data part.
     */
    @Override
    protected Disposable request(Map<String, Object> objectMap, final BaseRequestCallback<CommentDatas> callback, String userTag) {
        // The page-number value is sent as the first service argument.
        String flag = (String) objectMap.get(COMMENT_PAGE_NO);
        String targetId = (String) objectMap.get(COMMENT_ID);
        // Fixed page size of 15 replies per request, sent as a string.
        String size = "15";

        return ServiceFactory.getService(CommentFragmentDataService.class)
                .getCommentReplyList(flag, targetId, size)
                .map(new Function<CommentDatas.ResultWrapper, CommentDatas>() {
                    @Override
                    public CommentDatas apply(CommentDatas.ResultWrapper message) throws Exception {
                        // A null data field would be rejected by RxJava's map and reach the error
                        // callback instead of onResponse.
                        return message.getData();
                    }
                })
                .compose(RxSchedulers.<CommentDatas>flowableSchedulers())
                .subscribe(new Consumer<CommentDatas>() {
                               @Override
                               public void accept(CommentDatas s) throws Exception {
                                   if (callback != null) {
                                       callback.onResponse(s);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (callback != null) {
                                    callback.onErrorResponse(throwable);
                                }
                            }
                        });

    }


}
