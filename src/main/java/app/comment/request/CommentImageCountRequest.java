package app.comment.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.model.CommentCountListResultCN;

import java.util.HashMap;
import java.util.Map;

import com.naver.linewebtoon.common.network.UrlHelper;

public class CommentImageCountRequest extends BaseCommentRequest<CommentCountListResultCN> {
    private int titleNo;
    private int episodeNo;
    private String imageIds;

    public CommentImageCountRequest(int titleNo, int episodeNo, int[] ids, Response.Listener<CommentCountListResultCN> responseListener) {
        // The error listener is null, so failures are not reported to any listener from this
        // request.
        super(Method.GET, UrlHelper.getUrl(R.id.url_comment_image_count), false, CommentCountListResultCN.class, responseListener, null);
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;
        StringBuilder sb = new StringBuilder();
        int count = 0;
        int size = ids.length;

        // Joins the ids with commas and no trailing comma, e.g. {3,7,9} gives "3,7,9". An empty
        // array gives "".
        for (int id : ids) {
            ++count;
            sb.append(id);
            if (count < size) {
                sb.append(",");
            }
        }

        this.imageIds = sb.toString();
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("titleNo", String.valueOf(this.titleNo));
        params.put("episodeNo", String.valueOf(this.episodeNo));
        params.put("ids", this.imageIds);
        return params;
    }
}
