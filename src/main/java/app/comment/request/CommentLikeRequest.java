package app.comment.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.cn.R;

import java.util.HashMap;
import java.util.Map;

import com.naver.linewebtoon.common.network.UrlHelper;
import app.request.CommentActionResult;

public class CommentLikeRequest extends BaseCommentRequest<CommentActionResult> {
    private LikeTarget target;


    public CommentLikeRequest(LikeTarget data, boolean reply, Response.Listener<CommentActionResult> responseListener, Response.ErrorListener errorListener) {
        // The comment id goes into the URL path, and data must be non-null here because
        // getCommentId is called on it.
        super(Method.POST, reply ? UrlHelper.formatUrl(R.id.url_comment_reply_like_id, data.getCommentId()) : UrlHelper.formatUrl(R.id.url_comment_like_id, data.getCommentId()), reply, CommentActionResult.class, responseListener, errorListener);
        this.target = data;
    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // If target is null, no params are sent.
        if (target != null) {
            params.put("titleNo", String.valueOf(target.getTitleNo()));
            params.put("episodeNo", String.valueOf(target.getEpisodeNo()));
            params.put("flag", target.getFlag());
        }
        return params;
    }

    /**
     * This listener is never passed to the superclass, so the constructor's errorListener is the
     * one Volley uses.
     */
    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

        }
    };


    public static class LikeTarget {
        private String titleNo;
        private String episodeNo;
        /**
         * Defaults to "like", and setFlag overrides it.
         */
        private String flag = "like";
        private String commentId;

        public String getCommentId() {
            return commentId;
        }

        public String getEpisodeNo() {
            return episodeNo;
        }

        public String getFlag() {
            return flag;
        }

        public String getTitleNo() {
            return titleNo;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setEpisodeNo(String episodeNo) {
            this.episodeNo = episodeNo;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setTitleNo(String titleNo) {
            this.titleNo = titleNo;
        }
    }
}
