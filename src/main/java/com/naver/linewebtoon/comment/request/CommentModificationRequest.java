/*
 * Builds the edit call. setContent must run before the request is queued, or no comment number or
 * text is sent. The answer is read as ModificationResult.ResultWrapper.
 */
package com.naver.linewebtoon.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.ModificationResult;
import com.naver.linewebtoon.common.network.UrlHelper;

/** Changes the text of one's own comment; the answer is the comment as it now stands. */
public class CommentModificationRequest extends CommentRequest<ModificationResult.ResultWrapper> {

    public CommentModificationRequest(Response.Listener<ModificationResult.ResultWrapper> listener, Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_comment_modify), ModificationResult.ResultWrapper.class, listener, errorListener);
    }

    public void setContent(int commentNo, String contents) {
        query.put("commentNo", String.valueOf(commentNo));
        // The text goes into the query unencoded here; Uri.Builder percent-encodes it when getUrl
        // appends it.
        query.put("contents", contents);
    }
}
