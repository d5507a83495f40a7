package comment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;

import app.comment.request.CommentListRequest;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

/**
 * <p>
 * 描述：获取评论相关信息
 * <p>
 */
public class CommentApi {
    /**
     * The request always asks for page 1 with the "F" option; the other page and option values are
     * fixed here, not taken from callers.
     */
    public static void requestComments(final int titleNo, final int episodeNo, final CommentCallback listener) {
        Request<CommentDatas.ResultWrapper> request = new CommentListRequest(titleNo, episodeNo, 1, "F",
                new Response.Listener<CommentDatas.ResultWrapper>() {
                    @Override
                    public void onResponse(CommentDatas.ResultWrapper response) {
                        // The listener may be null, so a caller can fire the request and ignore
                        // the result.
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        });
        // The shared tag lets cancelComments drop every comment request still queued, not just the
        // latest one.
        request.setTag(COMMENT_TAG);
        RequestQueueManager.getInstance().add(request);
    }

    static final String COMMENT_TAG = "comment_tag";

    /**
     * Cancels all requests tagged COMMENT_TAG, including ones started by other callers.
     */
    public static void cancelComments() {
        RequestQueueManager.getInstance().cancelAll(COMMENT_TAG);
    }

    public interface CommentCallback {
        void onSuccess(CommentDatas.ResultWrapper datas);

        void onErrorResponse(VolleyError error);
    }
}
