/*
 * Builds the delete call from the comment number and the page to return. All three values go into
 * the inherited query map, which CommentRequest.getUrl appends to the delete endpoint when the
 * request is sent.
 */
package com.naver.linewebtoon.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * Deletes one's own comment or reply; the answer is the given page of what is left (the
 * comments, or for a reply its parent's replies).
 */
public class CommentDeletionRequest extends CommentRequest<CommentList.ResultWrapper> {

    public CommentDeletionRequest(int commentNo, int pageNo, int pageSize, Response.Listener<CommentList.ResultWrapper> listener,
            Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_comment_delete), CommentList.ResultWrapper.class, listener, errorListener);
        // The page size goes out under the key "limit", the same key the list requests use. For
        // example, pageNo 2 with pageSize 15 asks for the second page of 15 of what remains after
        // the delete.
        query.put("commentNo", String.valueOf(commentNo));
        query.put("pageNo", String.valueOf(pageNo));
        query.put("limit", String.valueOf(pageSize));
    }
}
