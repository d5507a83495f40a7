package app.comment.api;

import app.response.ResponseCallback;

import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;

import app.comment.request.CommentSaveRequest;

/**
 * Contract for comment network calls; results arrive through ResponseCallback, and cancelAll stops
 * requests started through this interface.
 */
public interface CommentCallback {

    /**
     * 加载评论列表
     */
    void loadComments(int type, int objectId, int page, ResponseCallback<CommentDatas> callback);

    /**
     * 发表/回复评论
     */
    void sendComment(CommentSaveRequest.CommentSaveBody body, ResponseCallback<CommentData> callback);

    /**
     * 取消网络请求
     */
    void cancelAll();

}
