package app.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.comment.model.CountCN;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * des:获取评论的点赞状态和 id
 */
public class CommentLikeStatusRequest extends BaseCommentRequest<CountCN.ResultWrapper> {
    private int titleNo;
    private int episodeNo;
    private String ids = "";

    public CommentLikeStatusRequest(int titleNo, int episodeNo, List<CommentData> commentDatas, boolean reply, Response.Listener<CountCN.ResultWrapper> responseListener, Response.ErrorListener errorListener) {
        // The reply flag selects the reply or comment like-status endpoint.
        super(Method.GET, UrlHelper.getUrl(reply ? R.id.url_comment_reply_like : R.id.url_comment_like), reply, CountCN.ResultWrapper.class, responseListener, errorListener);
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;

        StringBuilder sb = new StringBuilder();
        // The ids are joined with commas, e.g. ids 5 and 8 give "5,8". An empty list sends an
        // empty ids value.
        int totol = commentDatas.size();
        int count = 0;
        for (CommentData item : commentDatas) {
            count++;
            sb.append(item.get_id());
            if (count < totol) {
                sb.append(",");
            }
        }
        ids = sb.toString();
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("titleNo", String.valueOf(titleNo));
        params.put("episodeNo", String.valueOf(episodeNo));
        params.put("ids", ids);
        return params;
    }
}
