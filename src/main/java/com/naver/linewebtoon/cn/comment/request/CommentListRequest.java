/*
 * Builds a GET request for the user's own comment list. The answer is parsed into
 * CommentDatas.ResultWrapper and handed to the given listeners. getParams turns the three values
 * fixed at construction into the query.
 */
package com.naver.linewebtoon.cn.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.common.network.UrlHelper;

import java.util.HashMap;
import java.util.Map;

import app.comment.request.BaseCommentRequest;

/**
 * A page of the signed-in user's own comments, 30 a page. Past page 1 the page is anchored on a
 * comment already shown (objectId) and read in the given direction ("next" or "prev").
 */
public class CommentListRequest extends BaseCommentRequest<CommentDatas.ResultWrapper> {

    private final int page;
    private final String objectId;
    private final String type;

    public CommentListRequest(int page, String objectId, String type, Response.Listener<CommentDatas.ResultWrapper> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlHelper.getUrl(R.id.url_comment_my_list), false, CommentDatas.ResultWrapper.class, listener, errorListener);
        this.page = page;
        this.objectId = objectId;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("limit", String.valueOf(30));
        // Page 1 callers can pass null for objectId and type. A null leaves its key out entirely.
        // Example: page 2, id "a", flag "next" sends pageNo=2, limit=30, id=a, flag=next.
        if (objectId != null) {
            params.put("id", objectId);
        }
        if (type != null) {
            params.put("flag", type);
        }
        return params;
    }
}
