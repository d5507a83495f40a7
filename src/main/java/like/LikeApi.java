/*
 * Builds a Volley ApiRequest to the add or cancel URL for the title and episode, tags it with
 * LIKE_TAG and adds it to the shared queue. A response becomes the listener's liked flag and
 * count, and errors reach the listener unchanged.
 */
package like;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.likeit.model.LikeIt;

/** Likes or unlikes an episode; the listener gets whether the reader now likes it and the new count. */
public class LikeApi {

    /**
     * Package-private, so code in this package can refer to the same tag, for example for Volley's
     * cancelAll.
     */
    static final String LIKE_TAG = "like_tag";

    public static void requestLike(int titleNo, int episodeNo, final boolean like, final int likeItCount,
                                   final ResponseListener listener) {
        ApiRequest<LikeIt> request = new ApiRequest<>(
                UrlHelper.getUrl(like ? R.id.api_episode_like_add : R.id.api_episode_like_cancel, titleNo, episodeNo),
                LikeIt.class,
                new Response.Listener<LikeIt>() {
                    @Override
                    public void onResponse(LikeIt response) {
                        // Without an answer the count moves by one from the count the viewer showed.
                        int count = response != null ? response.getLikeItCount() : likeItCount + (like ? 1 : -1);
                        // The server's Y flag wins; with a null response the flag is the requested
                        // like. For example, like=false with likeItCount 10 and no response gives
                        // onSuccess(false, 9).
                        listener.onSuccess(response != null ? "Y".equals(response.getLikeItContentsYn()) : like, count);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                });
        request.setTag(LIKE_TAG);
        RequestQueueManager.getInstance().add(request);
    }

    public interface ResponseListener {
        void onSuccess(boolean hasLiked, int likeItCount);

        void onErrorResponse(VolleyError error);
    }
}
