/*
 * Builds the call for the user's own comment list. setPage writes pageNo and limit into the
 * inherited query map, and getUrl appends them to the my-page endpoint when the request is sent.
 */
package com.naver.linewebtoon.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.common.network.UrlHelper;

/** A page of the signed-in user's own comments, newest first, from the older comment API. */
public class CommentPageRequest extends CommentRequest<CommentList.ResultWrapper> {

    public CommentPageRequest(Response.Listener<CommentList.ResultWrapper> listener, Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_comment_my_page), CommentList.ResultWrapper.class, listener, errorListener);
    }

    public void setPage(int pageNo, int pageSize) {
        query.put("pageNo", String.valueOf(pageNo));
        // The page size travels as "limit". For example, setPage(3, 20) asks for the third page of
        // 20.
        query.put("limit", String.valueOf(pageSize));
    }
}
