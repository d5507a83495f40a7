package app.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.comment.TemplateId;

import java.util.HashMap;
import java.util.Map;

import com.naver.linewebtoon.common.network.UrlHelper;

public class CommentListRequest extends BaseCommentRequest<CommentDatas.ResultWrapper> {

    private int titleNo;
    private int episodeNo;
    private int pageNo;
    /**
     * -1 means no image filter, and getParams then leaves imageNo out.
     */
    private int imageNo = -1;
    private String commentId;
    private int limit;
    private String replyCommentId;
    private TemplateId template = TemplateId.NEW;


    public CommentListRequest(int titleNo, int episodeNo, int imageNo, int prevKey, Response.Listener<CommentDatas.ResultWrapper> responseListener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlHelper.getUrl(R.id.url_comment_list), false, CommentDatas.ResultWrapper.class, responseListener, errorListener);
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;
        this.pageNo = prevKey;
        this.imageNo = imageNo;
        // Comment pages are 30 long, while reply pages set 15 in the third constructor.
        this.limit = 30;
    }
    /**
     * replyCommentId is stored but getParams never sends it. imageNo stays -1 here.
     */
    public CommentListRequest(int titleNo, int episodeNo, int prevKey, String replyCommentId, Response.Listener<CommentDatas.ResultWrapper> responseListener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlHelper.getUrl(R.id.url_comment_list), false, CommentDatas.ResultWrapper.class, responseListener, errorListener);
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;
        this.pageNo = prevKey;
        this.limit = 30;
        this.replyCommentId = replyCommentId;
    }

    public CommentListRequest(String commentId, int pageNo, Response.Listener<CommentDatas.ResultWrapper> responseListener, Response.ErrorListener errorListener) {
        // This is the only constructor with reply set to true, so getParams sends commentId
        // instead of the title fields.
        super(Method.GET, UrlHelper.getUrl(R.id.url_comment_reply_list), true, CommentDatas.ResultWrapper.class, responseListener, errorListener);
        this.titleNo = -1;
        this.episodeNo = -1;
        this.imageNo = -1;
        this.commentId = commentId;
        this.pageNo = pageNo;
        this.limit = 15;
    }

    public void setTemplate(TemplateId template) {
        this.template = template;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Negative values are left out, letting the server use its default.
        if (pageNo > -1) {
            params.put("pageNo", String.valueOf(pageNo));
        }
        if (limit > -1) {
            params.put("limit", String.valueOf(limit));
        }
        if (isReply()) {
            params.put("commentId", commentId);
        } else {
            params.put("titleNo", String.valueOf(titleNo));
            params.put("episodeNo", String.valueOf(episodeNo));
            if (imageNo > -1) {
                params.put("imageNo", String.valueOf(imageNo));
            }
            // Sorting by favorites applies only to top-level lists, and NEW sends no sortBy.
            if (template == TemplateId.FAVORITE) {
                params.put("sortBy", "favorite");
            }
        }
        return params;
    }
}
