package com.naver.linewebtoon.my.model;

import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModelComposite;

import java.util.Map;

/**
 * <p>Description  : 评论，数据模型层</p>
 */
public class CommentFragmentModel extends BaseRequestModelComposite {
    /**
     * Each sub-model is built once and registered through addRequest, so the composite can manage
     * all the requests this screen starts.
     */
    private final SelfCommentModel selfCommentModel;
    private final CommentWebtoonInfoModel commentWebtoonInfoModel;
    private final CommentReplyModel commentReplyModel;
    private final CommentComplainModel complainModel;
    private final CommentPraiseModel commentPraiseModel;

    private final CommentDeleteModel commentDeleteModel;

    /**
     * Paging direction markers for callers; this class does not read them.
     */
    public static final String FLAG_PREV = "prev";
    public static final String FLAG_NEXT = "next";


    /**
     * Every sub-model must be passed to addRequest here. One left out would still work but would
     * not be managed by the composite.
     */
    public CommentFragmentModel() {
        selfCommentModel = new SelfCommentModel();
        commentWebtoonInfoModel = new CommentWebtoonInfoModel();
        commentReplyModel = new CommentReplyModel();
        complainModel = new CommentComplainModel();
        commentPraiseModel = new CommentPraiseModel();

        commentDeleteModel = new CommentDeleteModel();

        addRequest(
                selfCommentModel,
                commentWebtoonInfoModel,
                commentReplyModel,
                complainModel,
                commentPraiseModel,
                commentDeleteModel);

    }


    /**
     * All loaders pass an empty user tag and forward the caller's map without changes.
     */
    public void loadCommentList(Map<String, Object> objectMap, BaseRequestCallback<CommentDatas> callback) {
        selfCommentModel.loadData(objectMap, callback, "");
    }

    public void loadCommentTitles(Map<String, Object> objectMap, BaseRequestCallback<CommentWebtoonInfo.CommentTitleEpisodeInfoResult> callback) {
        commentWebtoonInfoModel.loadData(objectMap, callback, "");
    }

    public void loadCommentReplyList(Map<String, Object> objectMap, BaseRequestCallback<CommentDatas> callback) {
        commentReplyModel.loadData(objectMap, callback, "");
    }

    public void loadCommentComplain(Map<String, Object> objectMap, BaseRequestCallback<String> callback) {
        complainModel.loadData(objectMap, callback, "");
    }

    public void loadCommentPraiseOrNot(Map<String, Object> objectMap, BaseRequestCallback<String> callback) {
        commentPraiseModel.loadData(objectMap, callback, "");
    }


    public void loadCommentDeleteItem(Map<String, Object> objectMap, BaseRequestCallback<String> callback) {
        commentDeleteModel.loadData(objectMap, callback, "");
    }
}
