package app.comment.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentTurnResultWrapper;

import java.util.HashMap;
import java.util.Map;

import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * des:评论详情
 */
public class CommentDetailRequest extends BaseCommentRequest<CommentTurnResultWrapper> {

    private int titleNo;
    private int episodeNo;
    /**
     * -1 means no image, and imageNo is then left out of the params.
     */
    private int imageNo = -1;
    private String commentId;
    private String replyCommentId;


    public CommentDetailRequest(int titleNo, int episodeNo, String commentId, String replyCommentId, Response.Listener<CommentTurnResultWrapper> responseListener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlHelper.getUrl(R.id.url_comment_detail), false, CommentTurnResultWrapper.class, responseListener, errorListener);
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;
        this.commentId = commentId;
        this.replyCommentId = replyCommentId;
    }

    /**
     * Without replyCommentId, that param is left out because the field stays null.
     */
    public CommentDetailRequest(int titleNo, int episodeNo, String commentId, Response.Listener<CommentTurnResultWrapper> responseListener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlHelper.getUrl(R.id.url_comment_detail), false, CommentTurnResultWrapper.class, responseListener, errorListener);
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;
        this.commentId = commentId;
    }

    public void setImageNo(int imageNo) {
        this.imageNo = imageNo;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("titleNo", String.valueOf(titleNo));
        params.put("episodeNo", String.valueOf(episodeNo));
        params.put("commentId", commentId);
        // An empty or null reply id is left out.
        if (!TextUtils.isEmpty(replyCommentId)) {
            params.put("replyCommentId", replyCommentId);
        }
        if (imageNo != -1) {
            params.put("imageNo", String.valueOf(imageNo));
        }
        // These limits match the list page sizes: 30 comments and 15 replies.
        params.put("commentLimit", String.valueOf(30));
        params.put("commentReplyLimit", String.valueOf(15));
        return params;
    }
}
