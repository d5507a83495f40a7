/*
 * Sends a report for one comment number. The answer is read only as the bare BaseResultWrapper
 * envelope, since no result body is needed.
 */
package com.naver.linewebtoon.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.BaseResultWrapper;
import com.naver.linewebtoon.common.network.UrlHelper;

/** Reports a comment. */
public class CommentReportRequest extends CommentRequest<BaseResultWrapper> {

    public CommentReportRequest(int commentNo, Response.Listener<BaseResultWrapper> listener, Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_comment_report), BaseResultWrapper.class, listener, errorListener);
        // The constructor sets commentNo, so the request can be queued at once without any setter
        // call.
        query.put("commentNo", String.valueOf(commentNo));
    }
}
