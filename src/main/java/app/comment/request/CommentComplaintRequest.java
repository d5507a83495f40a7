package app.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;

import com.naver.linewebtoon.common.network.UrlHelper;
import app.request.CommentActionResult;

/**
 * 投诉评论
 */

public class CommentComplaintRequest extends BaseCommentRequest<CommentActionResult> {

    public CommentComplaintRequest(String commentId, boolean reply, Response.Listener<CommentActionResult> responseListener, Response.ErrorListener errorListener) {
        // The reply flag picks the reply or comment complaint URL. The comment id is formatted
        // into the path, not sent as a parameter.
        super(Method.POST, reply ? UrlHelper.formatUrl(R.id.url_comment_reply_complaint_id, commentId) : UrlHelper.formatUrl(R.id.url_comment_complaint_id, commentId), reply, CommentActionResult.class, responseListener, errorListener);
    }

}
