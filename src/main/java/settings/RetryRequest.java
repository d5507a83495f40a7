package settings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import com.naver.linewebtoon.common.network.ApiGetRequest;

/**
 * api 请求 带重试
 */
public class RetryRequest<T> extends ApiGetRequest<T> {


    public RetryRequest(String url, Class<T> clazz,
                            Response.Listener<T> listener,
                            Response.ErrorListener errorListener) {
        super(url,clazz,listener,errorListener);
        // 设置超时时间为 10 秒，最大重试次数为 1 次
        int timeoutMs = 10000;
        int maxRetries = 1;
        float backoffMultiplier = 1.0f;

        // 定义重试策略
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier);
        setRetryPolicy(retryPolicy);
    }

}
