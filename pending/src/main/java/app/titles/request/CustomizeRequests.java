/*
 * Builds Volley GET requests for recommended titles, the thematic collection list and the details
 * of one collection, queues them on the shared request queue, and passes the parsed results to the
 * caller's callback. Each request method gets its URL from a resource id and wraps the callback in
 * a listener subclass that acts as both the success and the error listener. It also stores the
 * request in a field. The listeners hold the callback weakly, so a callback that has been garbage
 * collected receives nothing. cancelRequest stops whichever stored requests are still live, so it
 * only affects requests that have already been issued.
 */
package app.titles.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.customize.model.ReadAhead;
import com.naver.linewebtoon.customize.model.RecommendTitle;
import com.naver.linewebtoon.customize.model.ThematicArea;

import app.response.ListCallback;
import app.response.ResponseCallback;

import com.naver.linewebtoon.common.network.UrlHelper;
import app.customize.CustomizeApi;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

import java.lang.ref.WeakReference;

/**
 *
 * 客户自定义请求
 *
 */
public class CustomizeRequests implements CustomizeApi {

    /**
     * The last request of each kind is kept so cancelRequest can cancel it. A new call replaces
     * the reference without cancelling the previous request.
     */
    private ApiGetRequest<RecommendTitle.RecommendTitleResult> recommendTitleRequest;
    private ApiGetRequest<ThematicArea.ThematicResult> thematicListRequest;
    private ApiGetRequest<ReadAhead.ReadAheadResult> readAheadRequest;
    private ApiGetRequest<ThematicArea> thematicInfoRequest;

    @Override
    public void requestRecommendTitles(ListCallback<RecommendTitle> callback) {
        // 获取最火爆推荐列表
        final String urlStr = UrlHelper.getUrl(R.id.api_dongman_recommend);
        // Separate listener instances for success and error are enough, because both hold only a
        // weak reference to the same callback.
        recommendTitleRequest = new ApiGetRequest<>(urlStr, RecommendTitle.RecommendTitleResult.class,
                new RecommendTitleListener(callback),
                new RecommendTitleListener(callback));
        // Only the recommendation request sets API version 2.
        recommendTitleRequest.setApiVersion(2);
        // Adding the request to the queue starts the network call; the result reaches the callback
        // later through the listener pair rather than as a return value.
        RequestQueueManager.getInstance().add(recommendTitleRequest);
    }

    /**
     * 推荐标题响应监听器
     */
    private static class RecommendTitleListener extends WeakResponseListener<ListCallback<RecommendTitle>, RecommendTitle.RecommendTitleResult> {

        RecommendTitleListener(ListCallback<RecommendTitle> callback) {
            super(callback);
        }

        @Override
        void deliverResult(ListCallback<RecommendTitle> callback, RecommendTitle.RecommendTitleResult result) {
            // The caller gets only the inner content list, not the RecommendTitleResult wrapper
            // that was parsed from the response.
            callback.onSuccess(result.getDongmanRecommendContentList());
        }

        @Override
        void deliverError(ListCallback<RecommendTitle> callback, VolleyError error) {
            callback.onFailure(error);
        }

    }

    @Override
    public void requestThematicList(ListCallback<ThematicArea> callback) {
        // 获取专题列表
        final String urlStr = UrlHelper.getUrl(R.id.api_thematic_list);
        thematicListRequest = new ApiGetRequest<>(urlStr, ThematicArea.ThematicResult.class,
                new ThematicListListener(callback),
                new ThematicListListener(callback));
        RequestQueueManager.getInstance().add(thematicListRequest);
    }

    /**
     * 专题列表响应监听器
     */
    private static class ThematicListListener extends WeakResponseListener<ListCallback<ThematicArea>, ThematicArea.ThematicResult> {

        ThematicListListener(ListCallback<ThematicArea> callback) {
            super(callback);
        }

        @Override
        void deliverResult(ListCallback<ThematicArea> callback, ThematicArea.ThematicResult result) {
            // The collection list is unwrapped from the ThematicResult envelope the same way the
            // recommendation list is.
            callback.onSuccess(result.getCollectionList());
        }

        @Override
        void deliverError(ListCallback<ThematicArea> callback, VolleyError error) {
            callback.onFailure(error);
        }

    }

    @Override
    public void requestThematicInfo(String collectionCode, ResponseCallback<ThematicArea> callback) {
        // 获取专题信息
        final String urlStr = UrlHelper.formatUrl(R.id.api_thematic_info, collectionCode);
        // This response is parsed straight into ThematicArea with no result wrapper, unlike the
        // two list requests; formatUrl places collectionCode into the URL taken from the resource
        // id.
        thematicInfoRequest = new ApiGetRequest<>(urlStr, ThematicArea.class,
                new ThematicInfoListener(callback),
                new ThematicInfoListener(callback));
        RequestQueueManager.getInstance().add(thematicInfoRequest);
    }

    /**
     * 专题信息响应监听器
     */
    private static class ThematicInfoListener extends WeakResponseListener<ResponseCallback<ThematicArea>, ThematicArea> {

        ThematicInfoListener(ResponseCallback<ThematicArea> callback) {
            super(callback);
        }

        @Override
        void deliverResult(ResponseCallback<ThematicArea> callback, ThematicArea thematicInfo) {
            // A ResponseCallback receives the single object through onResponse, while the list
            // callbacks use onSuccess.
            callback.onResponse(thematicInfo);
        }

        @Override
        void deliverError(ResponseCallback<ThematicArea> callback, VolleyError error) {
            callback.onFailure(error);
        }

    }

    @Override
    public void cancelRequest() {
        // Each field is checked for null because it is set only after its request method has run
        // at least once.
        if (recommendTitleRequest != null && !recommendTitleRequest.isCanceled()) {
            // The isCanceled check skips requests that are already stopped; once a request is
            // cancelled, Volley delivers to neither of its listeners.
            recommendTitleRequest.cancel();
        }

        if (thematicListRequest != null && !thematicListRequest.isCanceled()) {
            thematicListRequest.cancel();
        }

        if (readAheadRequest != null && !readAheadRequest.isCanceled()) {
            readAheadRequest.cancel();
        }

        if (thematicInfoRequest != null && !thematicInfoRequest.isCanceled()) {
            thematicInfoRequest.cancel();
        }
    }

    /**
     * 弱引用响应监听器
     *
     * @param T 监听器对象
     * @param K 响应主体
     */
    abstract static class WeakResponseListener<T, K> implements Response.Listener<K>, Response.ErrorListener {

        /**
         * The reference is weak, so a request waiting in the queue does not keep the callback
         * reachable until its response arrives.
         */
        WeakReference<T> listenerRef;

        /**
         * The success and error instances each build their own WeakReference to the same callback,
         * and both clear once the callback becomes unreachable.
         */
        WeakResponseListener(T listener) {
            listenerRef = new WeakReference<>(listener);
        }

        /**
         * Both hooks are called only with a non-null referent, so implementations need no null
         * check on the callback.
         */
        abstract void deliverError(T listener, VolleyError error);

        abstract void deliverResult(T listener, K k);

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // A null referent means the callback was collected, and the error is then discarded.
            T listener = listenerRef.get();
            if (listener != null) {
                deliverError(listener, volleyError);
            }
        }

        @Override
        public void onResponse(K result) {
            T listener = listenerRef.get();
            if (listener != null) {
                // As with errors, a result that arrives after the callback has been collected is
                // dropped without any notice.
                deliverResult(listener, result);
            }
        }

    }

}
