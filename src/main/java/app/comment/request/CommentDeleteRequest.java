package app.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;

import com.naver.linewebtoon.common.network.UrlHelper;
import app.request.CommentActionResult;

public class CommentDeleteRequest extends BaseCommentRequest<CommentActionResult> {
    public CommentDeleteRequest(String id, boolean reply, Response.Listener<CommentActionResult> responseListener, Response.ErrorListener errorListener) {
        // The reply flag picks both the URL template and the flag kept on the request, so they
        // always match.
        super(Method.DELETE, reply ? UrlHelper.formatUrl(R.id.url_comment_reply_delete, id) : UrlHelper.formatUrl(R.id.url_comment_delete, id), reply, CommentActionResult.class, responseListener, errorListener);
    }
}
