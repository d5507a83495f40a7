/*
 * One Volley GET fetches both lists and routes the answer to exactly one outcome on the callback.
 * A failed request or a null body goes to onError. A signed-in user with no recommendation list
 * goes to openQuestionnaire. Otherwise both show calls run in turn, recommendations first. The
 * request carries the tag given to the constructor, so the screen can cancel it with
 * RequestQueue's cancelAll for that tag.
 */
package com.naver.linewebtoon.cn.recommend.loader;

import com.android.volley.Response;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.recommend.model.PopularTitle;
import com.naver.linewebtoon.cn.recommend.model.RecommendTitle;
import com.naver.linewebtoon.cn.recommend.model.WebtoonRecommend;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

import java.util.List;

/**
 * Loads the personal recommendations and the popular titles (api_webtoon_recommend) under the
 * screen's request tag. A signed-in user for whom the server has no recommendation list has not
 * told the questionnaire yet and is sent to it.
 */
public class RecommendDataLoader {

    public interface RecommendDataCallback {
        void showRecommendTitles(List<RecommendTitle> list);

        void showPopularTitles(List<PopularTitle> list);

        void invalidToolbar();

        void openQuestionnaire();

        void onError();
    }

    private final String requestTag;

    public RecommendDataLoader(String requestTag) {
        this.requestTag = requestTag;
    }

    public void loadRecommend(final RecommendDataCallback callback) {
        ApiGetRequest<WebtoonRecommend> request = new ApiGetRequest<>(UrlHelper.getUrl(R.id.api_webtoon_recommend),
                WebtoonRecommend.class, new Response.Listener<WebtoonRecommend>() {
                    @Override
                    public void onResponse(WebtoonRecommend recommend) {
                        if (recommend == null) {
                            callback.onError();
                            return;
                        }
                        // A guest with a null recommendation list falls through, so
                        // showRecommendTitles can receive null, and showPopularTitles can receive
                        // null for anyone.
                        if (LoginManager.isLoggedIn() && recommend.getRecommendList() == null) {
                            callback.openQuestionnaire();
                            return;
                        }
                        callback.showRecommendTitles(recommend.getRecommendList());
                        callback.showPopularTitles(recommend.getPopularList());
                    }
                }, error -> callback.onError());
        // The tag must be set before the request is queued for a cancel by tag to find it.
        request.setTag(requestTag);
        RequestQueueManager.getInstance().add(request);
    }
}
